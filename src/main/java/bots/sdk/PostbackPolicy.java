/*
 * Postback policy options, each holding the lowercase string that getValue returns.
 */
package bots.sdk;

public enum PostbackPolicy {
  ALL("all"),
  POSTBACK("postback"),
  NONE("none");

  public String value;

  private PostbackPolicy(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
