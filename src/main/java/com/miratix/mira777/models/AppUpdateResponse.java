package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the app update check reply. It holds whether an update exists, plus its version
 * string, download link and change log. It also holds a maintenance flag and message, which are
 * separate from the update fields. There are only getters, so values come solely from
 * deserialization. Absent booleans read false and absent strings read null, so callers should
 * check isUpdate before using the link or version.
 */
public class AppUpdateResponse {
    
    @SerializedName("success")
    private boolean success;
    
    @SerializedName("update")
    private boolean update;
    
    @SerializedName("new_version")
    private String newVersion;
    
    @SerializedName("update_link")
    private String updateLink;
    
    @SerializedName("update_log")
    private String updateLog;
    
    @SerializedName("maintenance_mode")
    private boolean maintenanceMode;
    
    @SerializedName("maintenance_message")
    private String maintenanceMessage;
    
    // Getters
    public boolean isSuccess() {
        return success;
    }
    
    public boolean isUpdate() {
        return update;
    }
    
    public String getNewVersion() {
        return newVersion;
    }
    
    public String getUpdateLink() {
        return updateLink;
    }
    
    public String getUpdateLog() {
        return updateLog;
    }
    
    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }
    
    public String getMaintenanceMessage() {
        return maintenanceMessage;
    }
}
