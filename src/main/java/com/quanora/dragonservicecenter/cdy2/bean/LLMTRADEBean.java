package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

/**
 * Wraps a list of LLMTRADEBeanSM trade category entries under list.
 */
public class LLMTRADEBean {

    public List<LLMTRADEBeanSM> list;//行业大类代码<List>

}
