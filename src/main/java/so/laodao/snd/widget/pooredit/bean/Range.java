/*
 * Holds a start and end pair that sorts by start, then by end, and is equal to another range when
 * both values match.
 */
package so.laodao.snd.widget.pooredit.bean;

public class Range implements Comparable {
    private int start;
    private int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }
    @Override
    public int compareTo(Object another) {
        Range ran = (Range) another;
        // Example: (2,7) against (2,4) gives a start difference of 0, so the end difference of 3
        // decides.
        int res = start - ran.start;
        if(res != 0)
            return res;

        return end - ran.end;
    }

    @Override
    public boolean equals(Object obj) {
        Range range = (Range) obj;
        if(start == range.start && end == range.end)
            return true;
        else
            return false;
    }
}
