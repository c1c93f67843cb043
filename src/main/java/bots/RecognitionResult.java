package bots;

import java.util.ArrayList;
import java.util.List;
import json.JsonArray;
import json.JsonObject;

/**
 * package : bots.
 */
public class RecognitionResult
{
  private String requestId;
  private ArrayList<Hypothesis> nbest;

  public RecognitionResult(final JsonObject jsonResult)
  {
    requestId = jsonResult.getString("requestId");
    nbest = new ArrayList<>();
    JsonArray nBestHypotheses = jsonResult.getJsonArray("nbest");
    // Without an "nbest" array the list stays empty, never null.
    if (nBestHypotheses != null)
    {
      for (int i = 0; i < nBestHypotheses.size(); ++i)
      {

        Hypothesis result = new Hypothesis(nBestHypotheses.getJsonObject(i));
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

  public List<Hypothesis> getNbest()
  {
    // Returns the internal list itself, so changes made by callers are seen here.
    return nbest;
  }
}
