package com.belbelio.xiangdaxia.cranedriver;

/**
 * 这个类仅用来触发dataBinding生成对应的类文件
 */
public class DataBindingTriggerClass {
}
