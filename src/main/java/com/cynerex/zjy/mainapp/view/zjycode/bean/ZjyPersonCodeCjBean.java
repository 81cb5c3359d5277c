/*
 * Data holder for one scene of the identity code: its id, name, icon address and description, plus
 * a status code; it has getters and setters only.
 */
package com.cynerex.zjy.mainapp.view.zjycode.bean;

import com.cynerex.bean.BaseBean;

/**
 * One usage scene of the identity code. status 0 means not opened yet.
 */
public class ZjyPersonCodeCjBean extends BaseBean {
    private String sceneId;
    private String sceneName;
    private String sceneIcon;
    private String sceneDesc;
    /**
     * An int that defaults to 0, so a scene whose status was never set reads as not opened.
     */
    private int status;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneIcon() {
        return sceneIcon;
    }

    public void setSceneIcon(String sceneIcon) {
        this.sceneIcon = sceneIcon;
    }

    public String getSceneDesc() {
        return sceneDesc;
    }

    public void setSceneDesc(String sceneDesc) {
        this.sceneDesc = sceneDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
