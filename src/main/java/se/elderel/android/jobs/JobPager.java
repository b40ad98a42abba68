/*
 * Pager for job results with a fixed page size of 100 and a job count stored as text that starts
 * at "0". isFirstPage compares a page number with the inherited first page.
 */
package se.elderel.android.jobs;

import se.elderel.android.classes.pager.Pager;

public class JobPager extends Pager {
    public static final int PAGE_SIZE = 100;
    private String jobCount;

    public JobPager(){
        jobCount = "0";
    }

    public String getJobCount(){
        return jobCount;
    }

    public void setJobCount(String jobCount){
        this.jobCount = jobCount;
    }

    public boolean isFirstPage(int page){
        return page == getFirstPage();
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }
}
