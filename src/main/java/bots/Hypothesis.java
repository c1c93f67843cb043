package bots;

import org.json.JSONObject;

/**
 *
 * The speech recognizer could create a number of hypotheses based on the captured audio it receives.
 * This class implements the hypothesis produced by the ASR. It provides getter methods
 * for various properties of the hypothesis.
 */
public class Hypothesis
{
  /**
   * Variable for storing the utterance received from the server .
   */
  private String utterance;
  /**
   * Variable for storing the utterance score received from the server .
   */
  private int score;

  public Hypothesis(final JSONObject jsonResult)
  {
     utterance = jsonResult.optString("utterance", null);
     // A missing or non-numeric score, including null, makes parseInt throw, and the score becomes
     // -1.
     String tempScore = jsonResult.optString("score", null);
     try
     {
       score = Integer.parseInt(tempScore);
     }
     catch(NumberFormatException e)
     {
       score = -1;
     }
  }

  /**
   * Returns the utterance produced by the ASR.
   *
   * @return utterance string
   */
  public String getUtterance()
  {
    return utterance;
  }
}
