/*
 * A second-level category with only a code and name and no further children.
 */
package com.quanora.dragonservicecenter.bean;

public class Classificationtwo {

        public String cateCode;
        public String cateName;


}
