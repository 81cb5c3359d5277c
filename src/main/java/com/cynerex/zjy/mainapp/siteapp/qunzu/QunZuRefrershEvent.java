/*
 * Carries no data; it is posted after a successful follow to tell subscribers to reload.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

public class QunZuRefrershEvent {

    public QunZuRefrershEvent() {
    }
}
