package unnamed;

public final class ScorecardPanel extends Panel implements ItemRenderer {
	private Panel innerPanel, outerPanel;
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
		this.outerPanel = new Panel(new RegionLayout());
		leftImage = new ListItem("");
		rightImage = new ListItem("");
		this.setLayout(new Layout(2));
		this.setFocusable(true);
		this.getStyle().setBgPainter(new Border(0xffffff, 0xffffff, false));
		this.getStyle().setBorder(ColorScheme.rounded(10, 10));

		leftImage.getStyle().setBgTransparency(0);
		rightImage.getStyle().setBgTransparency(0);

		this.outerPanel.addAt("West", leftImage);
		this.outerPanel.addAt("East", rightImage);
		this.outerPanel.addAt("Center", headingLabel);

		this.add(outerPanel);
		this.add(detailLabel);
		this.add(footerLabel);
		
		this.add(innerPanel);

		ListItem spacer = new ListItem();
		spacer.setHeight(1);
		spacer.getStyle().setBgImage(Images.get("line"));
		this.add(spacer);

		focusView.getStyle().setBgTransparency(0);

	}

	/**
	 * startTime must split on a space into at least two parts, and title must split on commas into
	 * at least two, or array indexing throws. For example, "A vs B,3rd ODI" sets the heading to "A
	 * vs B".
	 */
	public final Widget getItemComponent(Object value, int i, boolean flag) {
		MatchSummary boxData = (MatchSummary) value;

		// Both flags must be non-null and are drawn at 35x35.
		this.leftImage.setIcon(boxData.team1Flag.scale(35, 35));
		rightImage.setIcon(boxData.team2Flag.scale(35, 35));
		String[] str_split1 = AlertUtil.split(boxData.startTime, " ");
		Log.log("--------->" + str_split1[0] + "===============" + str_split1[1]);

		String[] str_split = AlertUtil.split(boxData.title, ",");
		Log.log("str_split size.... " + str_split.length);

		this.headingLabel.setText(str_split[0]);

		// A third title part is appended after the ground. Any parts beyond the third are dropped.
		if (str_split.length >= 3) {
			this.detailLabel.setText(str_split[1] + ", " + str_split1[0] + ", "
					+ boxData.ground + ", " + str_split[2]);
		} else {
			this.detailLabel.setText(str_split[1] + ", " + str_split1[0] + ", "
					+ boxData.ground);
		}

		// A non-empty result takes precedence over status.
		if (boxData.result.length() > 0) {
			this.footerLabel.setText(boxData.result);
		} else {
			this.footerLabel.setText(boxData.status);
		}

		return this;
	}

	/**
	 * The same focusView is returned for every row.
	 */
	public final Widget getFocusComponent(ItemList focusPeer) {
		return focusView;
	}
}
