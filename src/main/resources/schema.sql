create table if not exists gateway_merchant_info (
    merchantNo varchar(8) not null primary key
);

create table if not exists gateway_pay_order (
    payOrderId varchar(64) not null primary key,
    merOrderId varchar(64),
    merchantNo varchar(8),
    tranCode varchar(16),
    subTranCode varchar(4),
    clientTime timestamp,
    clientRemark varchar(256),
    bankName varchar(128),
    accountNo varchar(64),
    accountName varchar(128),
    tradeAmount decimal(18, 2),
    currency varchar(8),
    payChannelCode varchar(32),
    payChannelName varchar(128),
    payChannelOrderId varchar(64),
    payChannelResOrderId varchar(64),
    payChannelResCode varchar(16),
    payChannelResMsg varchar(256),
    payChannelState varchar(4),
    serverTime timestamp,
    resCode varchar(16),
    resMsg varchar(256),
    state varchar(2),
    remark varchar(256),
    createTime timestamp,
    updateTime timestamp
);

create table if not exists gateway_exp_info (
    id int not null auto_increment primary key,
    merOrderId varchar(64),
    payOrderId varchar(64),
    errCode varchar(16),
    errMsg varchar(256),
    createTime timestamp,
    expInfo blob
);

create table if not exists pay_channel_info (
    payChannelCode varchar(32) not null primary key,
    payChannelName varchar(128),
    createTime timestamp,
    updateTime timestamp,
    state varchar(2)
);

create table if not exists pay_channel_router (
    payChannelId int not null auto_increment primary key,
    merchantNo varchar(8),
    bankCode varchar(16),
    bankName varchar(128),
    bankCardCstType varchar(4),
    bankCardType varchar(4),
    tradeType varchar(16),
    beginAmount decimal(18, 2),
    endAmount decimal(18, 2),
    payChannelCode varchar(32),
    payChannelName varchar(128),
    createTime timestamp,
    updateTime timestamp,
    state varchar(2),
    priority varchar(8)
);
