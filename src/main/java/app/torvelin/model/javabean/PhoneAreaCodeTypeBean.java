/*
 * Read-only list of phone area code entries, each an area name with its code text. There are no
 * setters, so the fields are only filled by reflection, such as JSON parsing.
 */
package app.torvelin.model.javabean;

import java.util.List;

/**
 * 手机号国际区号列表
 */
public class PhoneAreaCodeTypeBean {
    private List<PhoneAreaCode> phoneAreaCodeList;

    public List<PhoneAreaCode> getPhoneAreaCodeList() {
        return phoneAreaCodeList;
    }

    /** 一个国家或地区的区号 */
    public static class PhoneAreaCode {
        private String phoneAreaCode;
        private String areaName;

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
