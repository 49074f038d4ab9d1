/*
 * Holds a set of profile and settings values in mutable fields, each written by its setter and
 * read back unchanged by its getter, with no validation, copying, defaulting or link between
 * fields. Values may be set and read in any order and any number of times, and the last write
 * wins. Until set, the String fields read as null, the two booleans as false and the two ints as
 * 0.
 */
package us.zoom.proguard;

public class ConfigInfo {
    private String nickname;
    private String avatar;
    private String phone;
    private String email;
    /**
     * Unlike the other fields, status has package access, so any class in us.zoom.proguard can
     * read or write it directly without going through setStatus or getStatus.
     */
    int status;
    private String token;
    private String path;
    private String locale;
    private String region;
    private String accountId;
    private String url;
    private String description;
    private String country;
    /**
     * Both flags default to false, so a fresh instance reports isVisible() and isEnabled() as
     * false until the matching setter is called.
     */
    private boolean visible;
    private boolean enabled;
    private String name;
    private String department;
    /**
     * No range is enforced on type or status: any int, negative included, is stored and returned
     * exactly as given.
     */
    private int type;

    public String getDepartment() {
        return this.department;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getUrl() {
        return this.url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return this.type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return this.country;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatus() {
        return this.status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return this.token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return this.name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRegion() {
        return this.region;
    }

    public String getLocale() {
        return this.locale;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
