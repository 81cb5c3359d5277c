/*
 * Carries the message string that upWxPayStatus forwards to the page.
 */
package com.cynerex.jyrmtwebview.command;

public class WxPayEvent {
   public String msg;

   public WxPayEvent(String msg){
       this.msg=msg;
   }
}
