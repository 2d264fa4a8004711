// Stand-in for the carrier sign-in SDK (not served by any registry): the outcome of the operator step.
package com.ralvetec.client.manager;

public class MoxieCallBackData {
    private final int code;
    private final String taskType;
    private final String taskId;
    private final String message;

    MoxieCallBackData(int code, String taskType, String taskId, String message) {
        this.code = code;
        this.taskType = taskType;
        this.taskId = taskId;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessage() {
        return message;
    }
}
