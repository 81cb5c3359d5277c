/*
 * An empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.cynerex.jyrmtjpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
