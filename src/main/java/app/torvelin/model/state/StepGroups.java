/*
 * Holds nested StepInfoBean lists plus two flat ones; all three are null until set and are stored
 * by reference as given.
 */
package app.torvelin.model.state;

import app.torvelin.model.javabean.found.StepInfoBean;

import java.util.List;

public class StepGroups {

    /**
     * Each inner list is one group; no code here relates the outer list to firstSteps or
     * secondSteps, so keeping them consistent is up to the caller.
     */
    private List<List<StepInfoBean>> groups;
    private List<StepInfoBean> firstSteps;
    private List<StepInfoBean> secondSteps;

    public List<List<StepInfoBean>> getGroups() {
        return groups;
    }

    public void setGroups(List<List<StepInfoBean>> groups) {
        this.groups = groups;
    }

    public List<StepInfoBean> getFirstSteps() {
        return firstSteps;
    }

    public void setFirstSteps(List<StepInfoBean> firstSteps) {
        this.firstSteps = firstSteps;
    }

    public List<StepInfoBean> getSecondSteps() {
        return secondSteps;
    }

    public void setSecondSteps(List<StepInfoBean> secondSteps) {
        this.secondSteps = secondSteps;
    }
}
