package card.form;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POJO for parsing paging info data
 *
 *
 */
public class PagingInfo {

    public int currentRangeSize;
    public int rangeStart;
    public int nextRangeSize;
    public boolean hasPrevious;
    public boolean hasNext;
    public int totalCount;
    public int rangeSize;
    public String status;

    /**
     * A null argument gives an object with all ints 0, both flags false and status null, never
     * null itself.
     */
    public static PagingInfo fromJson(JSONObject pageInfo) throws JSONException {
        PagingInfo pagingInfo = new PagingInfo();

        if (pageInfo != null) {
            // Keys are read with no fallback, so the result for a missing key depends on
            // JSONObject.getInt and getString.
            pagingInfo.setCurrentRangeSize(pageInfo.getInt("currentRangeSize"));
            pagingInfo.setRangeStart(pageInfo.getInt("rangeStart"));
            pagingInfo.setNextRangeSize(pageInfo.getInt("nextRangeSize"));
            pagingInfo.setHasPrevious(pageInfo.getBoolean("hasPrevious"));
            pagingInfo.setHasNext(pageInfo.getBoolean("hasNext"));
            pagingInfo.setTotalCount(pageInfo.getInt("totalCount"));
            pagingInfo.setRangeSize(pageInfo.getInt("rangeSize"));
            pagingInfo.setStatus(pageInfo.getString("status"));
        }

        return pagingInfo;
    }

    /**
     * @return the currentRangeSize
     */
    public int getCurrentRangeSize() {
        return this.currentRangeSize;
    }

    /**
     * @return the nextRangeSize
     */
    public int getNextRangeSize() {
        return this.nextRangeSize;
    }

    /**
     * @return the rangeSize
     */
    public int getRangeSize() {
        return this.rangeSize;
    }

    /**
     * @return the rangeStart
     */
    public int getRangeStart() {
        return this.rangeStart;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * @return the totalCount
     */
    public int getTotalCount() {
        return this.totalCount;
    }

    /**
     * @return the hasNext
     */
    public boolean hasNext() {
        return this.hasNext;
    }

    /**
     * @return the hasPrevious
     */
    public boolean hasPrevious() {
        return this.hasPrevious;
    }

    /**
     * @param currentRangeSize
     *             the currentRangeSize to set
     */
    public void setCurrentRangeSize(int currentRangeSize) {
        this.currentRangeSize = currentRangeSize;
    }

    /**
     * @param hasNext
     *             the hasNext to set
     */
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * @param hasPrevious
     *             the hasPrevious to set
     */
    public void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    /**
     * @param nextRangeSize
     *             the nextRangeSize to set
     */
    public void setNextRangeSize(int nextRangeSize) {
        this.nextRangeSize = nextRangeSize;
    }

    /**
     * @param rangeSize
     *             the rangeSize to set
     */
    public void setRangeSize(int rangeSize) {
        this.rangeSize = rangeSize;
    }

    /**
     * @param rangeStart
     *             the rangeStart to set
     */
    public void setRangeStart(int rangeStart) {
        this.rangeStart = rangeStart;
    }

    /**
     * @param status
     *             the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param totalCount
     *             the totalCount to set
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
