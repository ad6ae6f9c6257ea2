/*
 * Models an article list response: an integer code, a message and a list of ArticleItem records.
 * Each ArticleItem carries every column of one article row, including counters and integer flag
 * fields. Both are plain mutable beans, and nothing here checks the code or fills the list, so a
 * response that was never given items leaves datas null.
 */
package event;

import java.util.List;

/*
 * 文章 响应Bean 类
 */
public class ArticleResponse {

    /**
     * The code is stored as given. Nothing here interprets it, so callers decide which values mean
     * success.
     */
    private int code;
    private String message;
    private List<ArticleItem> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The accessor pair is spelled getMessge/setMessge while the field is message, so callers must
     * use these exact names.
     */
    public String getMessge() {
        return message;
    }

    public void setMessge(String Messge) {
        this.message = Messge;
    }

    public List<ArticleItem> getDatas() {
        return datas;
    }

    public void setDatas(List<ArticleItem> datas) {
        this.datas = datas;
    }

    /**
     * Declared static so an ArticleItem can be created on its own, without an enclosing
     * ArticleResponse instance.
     */
    public static class ArticleItem {

        /**
         * These fields overlap those of Article but add a class name, contents, counters, a CID,
         * an update date and the Is flags. Copying an item into Article has to drop these and
         * convert sources, which is a String there and an Object here.
         */
        private int id;
        private String title;
        private int fClass;
        private String className;
        private String img;
        private int imgT;
        private String description;
        private String contents;
        private int readNum;
        private int transNum;
        private String url;
        private int urlT;
        private String author;
        private String tag;
        /**
         * Typed Object, like updateDate, so it can hold whatever value arrives, including null.
         * Readers have to check its runtime type before casting.
         */
        private Object sources;
        private int cid;
        private String createDate;
        private Object updateDate;
        /**
         * The Is flags and fDelete are plain ints that default to 0, and no method here restricts
         * them to 0 or 1.
         */
        private int isTop;
        private int isOriginal;
        private int isPosition;
        private int isProfile;
        private int fDelete;
        /**
         * cName sits beside className and fClass, and its getter is getC_Name, the same accessor
         * name CompanyInfo uses.
         */
        private String cName;

        public int getID() {
            return id;
        }

        public void setID(int ID) {
            this.id = ID;
        }

        public String getF_Title() {
            return title;
        }

        public void setF_Title(String F_Title) {
            this.title = F_Title;
        }

        public int getF_Class() {
            return fClass;
        }

        public void setF_Class(int F_Class) {
            this.fClass = F_Class;
        }

        public String getF_ClassName() {
            return className;
        }

        public void setF_ClassName(String F_ClassName) {
            this.className = F_ClassName;
        }

        public String getF_Img() {
            return img;
        }

        public void setF_Img(String F_Img) {
            this.img = F_Img;
        }

        public int getF_ImgT() {
            return imgT;
        }

        public void setF_ImgT(int F_ImgT) {
            this.imgT = F_ImgT;
        }

        public String getF_Description() {
            return description;
        }

        public void setF_Description(String F_Description) {
            this.description = F_Description;
        }

        public String getF_Contents() {
            return contents;
        }

        public void setF_Contents(String F_Contents) {
            this.contents = F_Contents;
        }

        /**
         * readNum and transNum are stored counts. Nothing here increments them, so they change
         * only through their setters.
         */
        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int ReadNum) {
            this.readNum = ReadNum;
        }

        public int getTransNum() {
            return transNum;
        }

        public void setTransNum(int TransNum) {
            this.transNum = TransNum;
        }

        public String getF_Url() {
            return url;
        }

        public void setF_Url(String F_Url) {
            this.url = F_Url;
        }

        public int getF_UrlT() {
            return urlT;
        }

        public void setF_UrlT(int F_UrlT) {
            this.urlT = F_UrlT;
        }

        public String getF_Author() {
            return author;
        }

        public void setF_Author(String F_Author) {
            this.author = F_Author;
        }

        public String getF_Tag() {
            return tag;
        }

        public void setF_Tag(String F_Tag) {
            this.tag = F_Tag;
        }

        public Object getF_Sources() {
            return sources;
        }

        public void setF_Sources(Object F_Sources) {
            this.sources = F_Sources;
        }

        public int getCID() {
            return cid;
        }

        public void setCID(int CID) {
            this.cid = CID;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String CreateDate) {
            this.createDate = CreateDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object UpdateDate) {
            this.updateDate = UpdateDate;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int IsTop) {
            this.isTop = IsTop;
        }

        public int getIsOriginal() {
            return isOriginal;
        }

        public void setIsOriginal(int IsOriginal) {
            this.isOriginal = IsOriginal;
        }

        public int getIsPosition() {
            return isPosition;
        }

        public void setIsPosition(int IsPosition) {
            this.isPosition = IsPosition;
        }

        public int getIsProfile() {
            return isProfile;
        }

        public void setIsProfile(int IsProfile) {
            this.isProfile = IsProfile;
        }

        public int getF_Delete() {
            return fDelete;
        }

        public void setF_Delete(int F_Delete) {
            this.fDelete = F_Delete;
        }

        public String getC_Name() {
            return cName;
        }

        public void setC_Name(String C_Name) {
            this.cName = C_Name;
        }
    }
}
