/*
 * Holds a user's message summary for four kinds of message: attention, sq, buy and push. Each kind
 * has a `has...` string and a nested object; buy and push also have unread counts. The class has
 * only getters and setters and does no checking or conversion, so every value is read back exactly
 * as it was set.
 */
package com.cynerex.zjy.mainapp.view.user;

import com.cynerex.bean.BaseBean;

public class UserMsgBean extends BaseBean {

    private AttentionSqMessageDTO attentionSqMessage;
    private PushDTO push;
    /**
     * The `has...` fields are Strings, not booleans. No value is interpreted here, so callers
     * compare the raw text themselves.
     */
    private String hasAttention;
    private SqSqMessageDTO sqSqMessage;
    private BuySqMessageDTO buySqMessage;
    private String hasBuy;
    /**
     * Unread counts are primitive ints, so they read 0 rather than null when never set.
     */
    private int buyNotReadNum;
    private int pushNotReadNum;
    private String hasPush;
    private String hasSq;

    public int getPushNotReadNum() {
        return pushNotReadNum;
    }

    public void setPushNotReadNum(int pushNotReadNum) {
        this.pushNotReadNum = pushNotReadNum;
    }

    public SqSqMessageDTO getSqSqMessage() {
        return sqSqMessage;
    }

    public void setSqSqMessage(SqSqMessageDTO sqSqMessage) {
        this.sqSqMessage = sqSqMessage;
    }

    public BuySqMessageDTO getBuySqMessage() {
        return buySqMessage;
    }

    public void setBuySqMessage(BuySqMessageDTO buySqMessage) {
        this.buySqMessage = buySqMessage;
    }

    public int getBuyNotReadNum() {
        return buyNotReadNum;
    }

    public void setBuyNotReadNum(int buyNotReadNum) {
        this.buyNotReadNum = buyNotReadNum;
    }

    public String getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }

    public AttentionSqMessageDTO getAttentionSqMessage() {
        return attentionSqMessage;
    }

    public void setAttentionSqMessage(AttentionSqMessageDTO attentionSqMessage) {
        this.attentionSqMessage = attentionSqMessage;
    }

    public String getHasPush() {
        return hasPush;
    }

    public void setHasPush(String hasPush) {
        this.hasPush = hasPush;
    }

    public String getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(String hasAttention) {
        this.hasAttention = hasAttention;
    }


    public PushDTO getPush() {
        return push;
    }

    public void setPush(PushDTO push) {
        this.push = push;
    }

    public String getHasSq() {
        return hasSq;
    }

    public void setHasSq(String hasSq) {
        this.hasSq = hasSq;
    }

    /**
     * This class and the next two declare no fields, so an instance carries no data of its own.
     */
    public static class AttentionSqMessageDTO {
    }

    public static class SqSqMessageDTO {
    }

    public static class BuySqMessageDTO {
    }

    /**
     * One push message record. Every field except `content` is an int, so each defaults to 0 when
     * not set.
     */
    public static class PushDTO {

        private int id;
        private int tplId;
        private int uid;
        /**
         * Stored as an int with no meaning given here; which values mean read is left to the code
         * that sets and reads it.
         */
        private int isRead;
        private int status;
        private String content;
        /**
         * An int with no unit fixed here, so its range and meaning come from whoever fills it.
         */
        private int createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTplId() {
            return tplId;
        }

        public void setTplId(int tplId) {
            this.tplId = tplId;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }
    }
}
