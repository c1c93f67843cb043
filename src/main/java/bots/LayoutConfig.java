/*
 * Holds four Orientation values fixed at construction; only the first has a getter.
 */
package bots;

/**
 * package : bots
 * Orientations of the message layouts; the first one lays out card carousels.
 */
public class LayoutConfig
{
  private Orientation orientation;
  private Orientation tableOrientation;
  private Orientation formOrientation;
  private Orientation tableFormOrientation;

  public LayoutConfig(final Orientation orientation, final Orientation tableOrientation, final Orientation formOrientation, final Orientation tableFormOrientation)
  {
    this.orientation = orientation;
    this.tableOrientation = tableOrientation;
    this.formOrientation = formOrientation;
    this.tableFormOrientation = tableFormOrientation;
  }

  /**
   * Returns the constructor's first argument, which may be null since nothing checks it.
   */
  public Orientation getOrientation()
  {
    return orientation;
  }
}
