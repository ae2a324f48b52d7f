/* Stand-in for the maker's framework (com.u1city.androidframe): a file of the app's storage, by type (folder) and name. */
package com.u1city.androidframe.common.file;

public class FileInfo {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
