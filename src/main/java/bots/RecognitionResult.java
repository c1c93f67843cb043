/*
 * Parses a speech recognition JSON object into a request id and an ordered list of Hypothesis
 * entries built from its nbest array.
 */
package bots;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * package : bots.
 */
public class RecognitionResult
{
  private String requestId;
  private ArrayList<Hypothesis> nbest;

  public RecognitionResult(final JSONObject jsonResult)
  {
    // Null when the key is absent.
    requestId = jsonResult.optString("requestId", null);
    nbest = new ArrayList<>();
    JSONArray nBestHypotheses = jsonResult.optJSONArray("nbest");
    // A missing or non-array nbest leaves the list empty, not null.
    if (nBestHypotheses != null)
    {
      for (int i = 0; i < nBestHypotheses.length(); ++i)
      {

        Hypothesis result = new Hypothesis(nBestHypotheses.optJSONObject(i));
        nbest.add(result);
      }
    }
  }

  /**
   * Return the returned request Id from the request json object.
   *
   * @return String
   */
  public String getRequestId()
  {
    return requestId;
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  public List<Hypothesis> getNbest()
  {
    return nbest;
  }
}
