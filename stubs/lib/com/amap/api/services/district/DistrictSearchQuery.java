/* Stand-in for AMap search (com.amap.api.services.district): a district to look up by name, at a level. */
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private final String keywords;
    private final String keywordsLevel;
    private final int pageNum;

    public DistrictSearchQuery(String keywords, String keywordsLevel, int pageNum) {
        this.keywords = keywords;
        this.keywordsLevel = keywordsLevel;
        this.pageNum = pageNum;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getKeywordsLevel() {
        return keywordsLevel;
    }

    public int getPageNum() {
        return pageNum;
    }
}
