/*
 * Wraps text into lines of same-style runs once, in the constructor; cycle then scrolls the offset
 * and draw paints only the visible lines, clipped to the box. Styles form a stack whose base
 * default is never popped: colour tags push, end tags pop, and each run keeps the top style and
 * its x within the line.
 */
package com.sylaza.common;

import java.util.Vector;

/**
 * 带样式的多行文字: 按宽度自动换行, 支持 Style 的颜色标签 (&lt;c=前景,背景,类型&gt;文字&lt;/c&gt;)。
 * 文字高出显示区时, 每帧向上滚动 speed 像素, 滚完后从下方重新进入。
 */
public class StyledText {
	/** 一段同样式的文字, x 为它在行内的起点 */
	private static class Run {
		String text;
		Style style;
		int x;

		Run(String text, Style style, int x) {
			this.text = text;
			this.style = style;
			this.x = x;
		}
	}

	private int width, height, speed, offset;
	private Font font;
	private int lineH;
	private Vector<Vector<Run>> lines = new Vector<Vector<Run>>();

	public StyledText(String text, int width, int height, int speed,
			int offset, Font font) {
		this.width = width;
		this.height = height;
		this.speed = speed;
		this.offset = offset;
		this.font = font;
		lineH = font.getFontHeight();

		Vector<Style> styles = new Vector<Style>();
		styles.add(new Style());
		Vector<Run> line = new Vector<Run>();
		lines.add(line);
		StringBuffer run = new StringBuffer();
		int runX = 0, lineW = 0;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			// A begin char counts as a tag only if an end char follows later and the next char is
			// a flag; otherwise it is plain text.
			int end = text.indexOf(Style.STYLE_END_CHAR, i);
			Style style = null;
			if (ch == Style.STYLE_BEGIN_CHAR && end > i + 1
					&& Style.isFlag(text.charAt(i + 1))) {
				style = Style.createStyle(text.substring(i + 1, end));
			}
			if (style != null || ch == '\n'
					|| lineW + font.stringWidth(String.valueOf(ch)) > width) {
				if (run.length() > 0) {
					line.add(new Run(run.toString(), styles.lastElement(), runX));
					run.setLength(0);
				}
				runX = lineW;
			}
			if (style != null) {
				if (style.type == Style.TYPE_COLOR) {
					styles.add(style);
				} else if (style.type == Style.TYPE_END && styles.size() > 1) {
					styles.removeElementAt(styles.size() - 1);
				}
				i = end;
				continue;
			}
			// A char that would push the line past width starts a new line and goes at its start.
			// For example, with width 100, lineW 95 and a 10 px char, 105 > 100, so the char opens
			// the next line at x 0. A newline only starts the line.
			if (ch == '\n' || lineW + font.stringWidth(String.valueOf(ch)) > width) {
				line = new Vector<Run>();
				lines.add(line);
				runX = lineW = 0;
				if (ch == '\n') {
					continue;
				}
			}
			run.append(ch);
			lineW += font.stringWidth(String.valueOf(ch));
		}
		if (run.length() > 0) {
			line.add(new Run(run.toString(), styles.lastElement(), runX));
		}
	}

	public void cycle() {
		int textH = lines.size() * lineH;
		if (textH > height) {
			// For example, with 10 lines of 20 px in a 100 px box, offset climbs past 200, then
			// resets to -100 so the text re-enters from below.
			offset += speed;
			if (offset > textH) {
				offset = -height;
			}
		}
	}

	public void draw(Graphics g, int x, int y) {
		g.setClip(x, y, width, height);
		for (int i = 0; i < lines.size(); i++) {
			int lineY = y + i * lineH - offset;
			// Lines wholly above or below the box are skipped; the clip trims partly visible ones.
			if (lineY + lineH < y || lineY > y + height) {
				continue;
			}
			for (Run r : lines.elementAt(i)) {
				g.drawString(r.text, x + r.x, lineY, r.style.fontColor,
						r.style.backColor, r.style.fontType, font.paint);
			}
		}
		g.restore();
	}
}
