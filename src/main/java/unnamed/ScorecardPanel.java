/*
 * Renders match summary rows for an ItemList, refilling one focusable panel on each call. A top
 * row puts team 1's flag on the west, team 2's on the east and the title's first comma-separated
 * part between them. Below it come a detail line, a footer line and a one-pixel line image. The
 * detail line joins the second title part, the first part of startTime, the ground and, when
 * present, the third title part. The footer shows the result, or the status while the result is
 * empty.
 */
package unnamed;

public final class ScorecardPanel extends Panel implements ItemRenderer {
	private Panel innerPanel, headerRow;
	private ListItem leftImage, rightImage;

	private TextLabel headingLabel;

	private TextLabel detailLabel;

	private TextLabel footerLabel;
	private ListItem focusView = new ListItem("");

	public ScorecardPanel() {
		this.headingLabel = new TextLabel("");
		this.detailLabel = new TextLabel("");
		this.footerLabel = new TextLabel("");
		this.innerPanel = new Panel(new Layout(2));
		this.headerRow = new Panel(new RegionLayout());
		leftImage = new ListItem("");
		rightImage = new ListItem("");
		this.setLayout(new Layout(2));
		this.setFocusable(true);
		this.getStyle().setBgPainter(new Border(0xffffff, 0xffffff, false));
		this.getStyle().setBorder(ColorScheme.rounded(10, 10));

		leftImage.getStyle().setBgTransparency(0);
		rightImage.getStyle().setBgTransparency(0);

		this.headerRow.addAt("West", leftImage);
		this.headerRow.addAt("East", rightImage);
		this.headerRow.addAt("Center", headingLabel);

		this.add(headerRow);
		this.add(detailLabel);
		this.add(footerLabel);
		
		this.add(innerPanel);

		ListItem spacer = new ListItem();
		spacer.setHeight(1);
		spacer.getStyle().setBgImage(Images.get("line"));
		this.add(spacer);

		focusView.getStyle().setBgTransparency(0);

	}

	public final Widget getItemComponent(Object value, int index, boolean selected) {
		MatchSummary match = (MatchSummary) value;

		// Both flags are scaled to 35x35, and neither may be null.
		this.leftImage.setIcon(match.team1Flag.scale(35, 35));
		rightImage.setIcon(match.team2Flag.scale(35, 35));
		// startParts[1] is read for the log, so if startTime splits into fewer than two
		// space-separated parts, an ArrayIndexOutOfBoundsException is thrown.
		String[] startParts = AlertUtil.split(match.startTime, " ");
		Log.log("--------->" + startParts[0] + "===============" + startParts[1]);

		String[] titleParts = AlertUtil.split(match.title, ",");
		Log.log("str_split size.... " + titleParts.length);

		this.headingLabel.setText(titleParts[0]);

		// If the title splits to "P", "Q" and "R", the heading is P and the detail is "Q, <date
		// part>, <ground>, R". With "P" and "Q" only, the last part is left out. Parts after the
		// third are dropped, and fewer than two parts throw at titleParts[1].
		if (titleParts.length >= 3) {
			this.detailLabel.setText(titleParts[1] + ", " + startParts[0] + ", "
					+ match.ground + ", " + titleParts[2]);
		} else {
			this.detailLabel.setText(titleParts[1] + ", " + startParts[0] + ", "
					+ match.ground);
		}

		// result must not be null, because length() is called on it.
		if (match.result.length() > 0) {
			this.footerLabel.setText(match.result);
		} else {
			this.footerLabel.setText(match.status);
		}

		return this;
	}

	/**
	 * Always returns the same transparent item, whatever list is passed.
	 */
	public final Widget getFocusComponent(ItemList list) {
		return focusView;
	}
}
