package com.cynerex.jyrmtwebview.command;

/*********************
 * 描述 便民app刷新
 *********************/
public class BianminRefreshEvent {//便民app刷新

}
