package com.cynerex.zjy.mainapp.event;

/**
 * 便民业务点击提交
 */

public class BianminCommitEvent {
}
