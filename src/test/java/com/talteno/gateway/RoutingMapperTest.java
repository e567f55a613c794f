/*
 * Exercises the routing tables' MyBatis mappers through the writableSQLSession bean. Each example
 * object carries no conditions, so its select, count, update and delete span the whole table. The
 * row-count assertions therefore hold only when the table starts empty. Each test deletes what it
 * inserted, leaving the table as it found it.
 */
package com.talteno.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talteno.gateway.dao.map.PayChannelInfoMapper;
import com.talteno.gateway.dao.map.PayChannelRouterMapper;
import com.talteno.gateway.dao.model.PayChannelInfo;
import com.talteno.gateway.dao.model.PayChannelInfoExample;
import com.talteno.gateway.dao.model.PayChannelRouter;
import com.talteno.gateway.dao.model.PayChannelRouterExample;
import com.talteno.gateway.enums.PayChannelEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

/**
 * The routing tables' mappers, through the session factory the program builds.
 */
public class RoutingMapperTest extends GatewayTestSupport {

    @Resource
    private SqlSession writableSQLSession;

    @Test
    public void payChannelRouterRowsAreInsertedSelectedUpdatedAndDeleted() {
        PayChannelRouterMapper mapper = writableSQLSession.getMapper(PayChannelRouterMapper.class);
        PayChannelRouter router = new PayChannelRouter();
        // An explicit id of 1 lets selectByPrimaryKey(1) find the row later, and a leftover row
        // with that id would make this insert fail.
        router.setPayChannelId(1);
        router.setMerchantNo(merchantNo);
        router.setBeginAmount(new BigDecimal("0.00"));
        router.setEndAmount(new BigDecimal("5000.00"));
        router.setPayChannelCode(PayChannelEnum.AGENT_PAY.getCode());
        router.setPriority("1");
        router.setCreateTime(new Date());
        assertEquals(1, mapper.insert(router));
        PayChannelRouterExample example = new PayChannelRouterExample();
        // Adds an empty criteria, so the example still matches every row.
        example.createCriteria();
        example.setOrderByClause("payChannelId");

        List<PayChannelRouter> rows = mapper.selectByExample(example);

        assertEquals(1, rows.size());
        assertEquals(merchantNo, rows.get(0).getMerchantNo());
        // compareTo ignores scale, whereas BigDecimal.equals would treat "5000" and "5000.00" as
        // different.
        assertEquals(0, new BigDecimal("5000").compareTo(rows.get(0).getEndAmount()));
        router.setPriority("2");
        // The selective update writes only the non-null fields of router, keyed by its
        // payChannelId of 1.
        assertEquals(1, mapper.updateByPrimaryKeySelective(router));
        assertEquals("2", mapper.selectByPrimaryKey(1).getPriority());
        // With a null id, insertSelective leaves the column out so the database assigns it, and
        // the order by clause puts the new row after id 1.
        router.setPayChannelId(null);
        assertEquals(1, mapper.insertSelective(router));
        rows = mapper.selectByExample(example);
        assertEquals(2, rows.size());
        assertNotNull(rows.get(1).getPayChannelId());
        // The empty criteria deletes both rows, and the count of 0 confirms the table is empty
        // again.
        assertEquals(2, mapper.deleteByExample(example));
        assertEquals(0, mapper.countByExample(example));
    }

    @Test
    public void payChannelInfoRowsAreInsertedSelectedUpdatedAndDeleted() {
        PayChannelInfoMapper mapper = writableSQLSession.getMapper(PayChannelInfoMapper.class);
        PayChannelInfo info = new PayChannelInfo();
        info.setPayChannelCode(PayChannelEnum.AGENT_PAY.getCode());
        info.setPayChannelName(PayChannelEnum.AGENT_PAY.getName());
        info.setState("1");
        // payChannelCode is the key that the later select and delete by primary key use.
        assertEquals(1, mapper.insertSelective(info));
        PayChannelInfoExample example = new PayChannelInfoExample();

        // get(0) relies on this being the table's only row.
        assertEquals(PayChannelEnum.AGENT_PAY.getName(), mapper.selectByExample(example).get(0).getPayChannelName());
        info.setState("0");
        example.createCriteria();
        // The criteria has no conditions, so the update hits every row, and the count of 1 holds
        // only when this is the table's only row.
        assertEquals(1, mapper.updateByExample(info, example));
        assertEquals("0", mapper.selectByPrimaryKey(info.getPayChannelCode()).getState());
        assertEquals(1, mapper.deleteByPrimaryKey(info.getPayChannelCode()));
        // Selecting a deleted key returns null rather than throwing.
        assertNull(mapper.selectByPrimaryKey(info.getPayChannelCode()));
    }
}
