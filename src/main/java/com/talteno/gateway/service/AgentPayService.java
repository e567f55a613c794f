package com.talteno.gateway.service;

/**
 * 代付service
 *
 */
public interface AgentPayService extends BasePayService {
}
