/*
 * Holds six nullable strings and one boolean for a detail entry. All start null or false and
 * change only through void setters, so each must be set in its own statement.
 */
package app.torvelin.model.state;

/**
 * 详情字段容器。
 */
public class DetailInfo {

    private String name;
    private String code;
    private String type;
    private String url;
    private String imageUrl;
    private String remark;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Uses the is-prefix for its boolean getter, unlike the get-prefixed boolean getters in the
     * sibling state classes, which matters to any code that finds properties by getter name.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
