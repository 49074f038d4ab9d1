/*
 * Holds one stream entry for a match between two teams as plain fields with getters and setters.
 * On request, it turns the stored match date string into a Date. The team images and watch button
 * are stored as ints, and matchDate stays a string until getMatchStartDate parses it.
 */
package us.zoom.sdkexample2.models;

import android.icu.text.SimpleDateFormat;

import java.text.ParseException;
import java.util.Date;

public class StreamsList {
    private int TeamOneImg;
    private int TeamTwoImg;
    private int WatchNowBtn;
    private String description;
    private int id;
    private String matchDate;
    private String teamOneCode;
    private String teamOneName;
    private String teamTwoCode;
    private String teamTwoName;
    private String videoUrl;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getTeamOneCode() {
        return teamOneCode;
    }

    public int getTeamOneImg() {
        return TeamOneImg;
    }

    public String getTeamOneName() {
        return teamOneName;
    }

    public String getTeamTwoCode() {
        return teamTwoCode;
    }

    public int getTeamTwoImg() {
        return TeamTwoImg;
    }

    public String getTeamTwoName() {
        return teamTwoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setTeamOneCode(String teamOneCode) {
        this.teamOneCode = teamOneCode;
    }

    public void setTeamOneImg(int teamOneImg) {
        TeamOneImg = teamOneImg;
    }

    public void setTeamOneName(String teamOneName) {
        this.teamOneName = teamOneName;
    }

    public void setTeamTwoCode(String teamTwoCode) {
        this.teamTwoCode = teamTwoCode;
    }

    public void setTeamTwoImg(int teamTwoImg) {
        TeamTwoImg = teamTwoImg;
    }

    public void setTeamTwoName(String teamTwoName) {
        this.teamTwoName = teamTwoName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    /**
     * Parses in the formatter's default time zone and creates a new formatter on each call. A
     * value without the 'T' separator or the seconds field fails to parse. On that failure the
     * stack trace is printed and null is returned, so callers must handle null.
     */
    private Date extractDate(String stringDate){
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            return dt.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The Date is derived on every call rather than stored, so it always reflects the latest
     * setMatchDate value. It is null whenever the string does not fit the pattern.
     */
    public Date getMatchStartDate(){
        return extractDate(getMatchDate());
    }

}
