/*
 * Carries one row of the board table between SQLite and the screens: TSettingModuleAdapter fills
 * every field from a row and writes every field back. Being Serializable, it can be passed whole
 * inside an Intent or Bundle.
 */
package com.huawei.it.xinsheng.lib.publics.publics.config;

import java.io.Serializable;

/**
 * A row of the board table: the board, its switch (0 shown, 1 hidden) and its place in the order.
 */
public class TBoardBlockResult implements Serializable {

    private String fid;
    private String fName;
    private int nState;
    /**
     * Positions start at 1 when the table is seeded from the server's list, and rows are read back
     * sorted by this value.
     */
    private int nPosition;
    private String tclass;
    private String tclassName;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public int getnState() {
        return nState;
    }

    public void setnState(int nState) {
        this.nState = nState;
    }

    public int getnPosition() {
        return nPosition;
    }

    public void setnPosition(int nPosition) {
        this.nPosition = nPosition;
    }

    public String getTclass() {
        return tclass;
    }

    public void setTclass(String tclass) {
        this.tclass = tclass;
    }

    public String getTclassName() {
        return tclassName;
    }

    public void setTclassName(String tclassName) {
        this.tclassName = tclassName;
    }
}
