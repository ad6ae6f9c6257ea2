/*
 * Plain holder for one work-history line: a company name, a comment text and a date string. The
 * fields are package-private and are reached through getters and setters, with no persistence.
 */
package so.laodao.snd.model;

/**
 * 工作经历的公司名称，和时间对应的类
 */
public class WorkItem {

    //公司名称
    String workName;

    //自我评价
    String workComment;
    //工作日期
    String data;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getWorkComment() {
        return workComment;
    }

    public void setWorkComment(String workComment) {
        this.workComment = workComment;
    }
}
