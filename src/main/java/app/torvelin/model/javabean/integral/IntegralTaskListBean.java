/*
 * Lists the point tasks together with the customer's point balance. Each IntegralTask gives an id,
 * a name, the points it pays and an int done-today flag.
 */
package app.torvelin.model.javabean.integral;

import java.util.List;

/**
 * 积分任务列表
 */
public class IntegralTaskListBean {
    private int pointNum;
    private List<IntegralTask> taskList;

    public int getPointNum() {
        return pointNum;
    }

    public List<IntegralTask> getTaskList() {
        return taskList;
    }

    /**
     * 一个积分任务；taskId 即积分明细的积分类型
     */
    public static class IntegralTask {
        private String taskId;
        private String taskName;
        /**
         * This inner pointNum is the task's reward, not the balance held by the outer pointNum of
         * the same name.
         */
        private int pointNum;
        private int isFinish;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getPointNum() {
            return pointNum;
        }

        /** 1：今日已完成 */
        public int getIsFinish() {
            return isFinish;
        }
    }
}
