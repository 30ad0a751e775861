/*
 * Fixed prize-ladder entry: the constructor sets all four values and only getters read them;
 * PointsAdapter shows winPointView.
 */
package com.zalnoro.KBG;

public class PointsModel
{
  private String winPoint;

  private String winPointView;

  private String status;

  private boolean selected;

  public PointsModel(String winPoint, String winPointView, String status, boolean selected)
  {
    this.winPoint = winPoint;
    this.winPointView = winPointView;
    this.status = status;
    this.selected = selected;
  }

  public String getWinPoint()
  {
    return winPoint;
  }

  public String getWinPointView()
  {
    return winPointView;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * The shown adapter highlights by its own index, not by this flag.
   */
  public boolean isSelected()
  {
    return selected;
  }
}
