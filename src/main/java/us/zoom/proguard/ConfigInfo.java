package us.zoom.proguard;

/**
 * Plain mutable holder; no setter checks or copies its argument, and every field starts as null,
 * zero or false until set.
 */
public class ConfigInfo {
    private String nickname;
    private String avatar;
    private String phone;
    private String email;
    /**
     * Unlike the other fields this one is package-private, so code in the same package can write
     * it without setStatus.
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
     * Both flags default to false, so a fresh instance reads as hidden and disabled until the
     * setters are called.
     */
    private boolean visible;
    private boolean enabled;
    private String name;
    private String department;
    /**
     * type and status are plain ints with no range check; zero is the default when never set.
     */
    private int type;

    public String getDepartment() {
        return this.department;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setDepartment(String str) {
        this.department = str;
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public String getUrl() {
        return this.url;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String str) {
        this.accountId = str;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public int getType() {
        return this.type;
    }

    public void setCountry(String str) {
        this.country = str;
    }

    public String getCountry() {
        return this.country;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public String getPath() {
        return this.path;
    }

    public void setNickname(String str) {
        this.nickname = str;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public int getStatus() {
        return this.status;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getToken() {
        return this.token;
    }

    public void setAvatar(String str) {
        this.avatar = str;
    }

    public String getName() {
        return this.name;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public String getEmail() {
        return this.email;
    }

    public void setRegion(String str) {
        this.region = str;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setLocale(String str) {
        this.locale = str;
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
