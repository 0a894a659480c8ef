package model;

import com.google.gson.annotations.SerializedName;

public class MemeItem {
    @SerializedName("Theme_Name")
    public String themeName;
}
