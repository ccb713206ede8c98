package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class CategoryPanel {
	public Category category;
	public int width, totalHeight;
	public int x, y;
	public List<AnimatedKeyBind> components = new ArrayList<AnimatedKeyBind>();
	public int slideOffsetX, slideOffsetY;
	public double animatedHeight;
	public boolean animating;
	public AnimationMode state = AnimationMode.STATIC;

	private static String[] stringTable;
	public int getTotalHeight() {
		return totalHeight;
	}

	private static StateException wrapException(StateException cause) {
		return cause;
	}

	private double smallerOf(double a, double b) {
		String[] strings = getStringTable();
		try {
			if (strings == null)
				return Math.min(a, 0.0);
			if (a < 0.0)
				return 0.0;
		} catch (StateException ex) {
			throw wrapException(ex);
		}

		return Math.min(a, b);
	}

	public void drawComponents(int mouseX, int mouseY, int mouseButton) {
		String[] strings = getStringTable();
		try {
			if (strings != null) {
				if (animating)
					animating = false;
				if (!(animatedHeight > 0))
					return;
			} else if (!animating) {
				return;
			}
		} catch (StateException ex) {
			throw wrapException(ex);
		}
		for (Widget w : components) {
			w.onMouseReleased(mouseX, mouseY, mouseButton);
			if (strings == null)
				break;
		}
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getX() {
		return x;
	}

	public void drawPanel(int mouseX, int mouseY) {
		int panelX = x, panelY = y;
		String[] strings = getStringTable();
		int panelWidth = width;
		layoutComponents();
		updateState();
		updatePosition(mouseX, mouseY);
		double animateHeight = animatedHeight;
		Color backgroundColor = new Color(13, 13, 13);
		Color headerColor = new Color(24, 24, 24);
		RenderUtils.drawSizedRect(panelX - 2, panelY, (float) (panelWidth + 4),
				(float) (20.0F + animateHeight),
				backgroundColor.getRGB());
		try {
			int startColor = headerColor.brighter().getRGB();
			int endColor = backgroundColor.darker().getRGB();
			RenderUtils.drawHorizontalGradient((float) (panelX + -2.5), panelY, panelX + width + 2.5, panelY + 20.0F,
					startColor, endColor);
			RenderUtils.drawHorizontalGradient((float) (panelX + -2.5), panelY, panelX + width + 2.5, panelY + 20.0F,
					ColorUtils.grayWithAlpha(14, 235),
					ColorUtils.grayWithAlpha(48, 0));
		} catch (StateException ex) {
			throw wrapException(ex);
		}
		RenderUtils.drawSizedRect(panelX - 2, panelY, (float) (panelWidth + 4), 20.0F,
				backgroundColor.getRGB());
		String categoryNameText = labels[0] + category.name + labels[1];
		Color categoryColor = new Color(category.getColor());
		RenderUtils.drawFilledRect(x + -2.5, y - 2, x + width + 2.5, y, categoryColor.getRGB());
		net.minecraft.ar.p icon = new net.minecraft.ar.p(categoryNameText);
		try {
			int startX = panelX + getWidth() - 20;
			int startY = y + 2;
			RenderUtils.drawTexture(icon, startX, startY, 13.0F, 13.0F,
					Color.WHITE);
			net.minecraft.client.N.j().ag.c(category.name,
					panelX + 2,
					panelY + 10.0F - 3.0F, -1);
			GL11.glPushMatrix();
			GL11.glEnable(GL11.GL_SCISSOR_TEST);
			RenderUtils.enableScissor(panelX - 2, panelY + 20 - 2, panelX + panelWidth + 2,
					(float) (panelY + 20 + animateHeight));
			components.sort(new ItemNameComparator());

			for (Widget component : components) {
				component.onMouseClicked(mouseX, mouseY);
				RenderUtils.enableScissor(panelX - 2, panelY + 20, panelX + panelWidth + 2,
						(float) (panelY + 20 + animateHeight));
				if (strings == null)
					return;
				if (strings != null)
					continue;
				net.minecraft.k.k.b(new int[1]);
				break;
			}
			GL11.glDisable(GL11.GL_SCISSOR_TEST);
			GL11.glPopMatrix();
		} catch (StateException ex) {
			throw wrapException(ex);
		}
	}

	private void layoutComponents() {
		String[] strings = getStringTable();
		int y = 20;
		try {
			for (Widget component : components) {
				component.setY(y);
				y = (int) ((double) y + component.getHeight() + component
						.getDepth());
				if (strings == null)
					return;
			}
		} catch (StateException ex) {
			throw wrapException(ex);
		}
		totalHeight = y - 20;
	}

	public void animate(int mouseX, int mouseY, int mouseButton) {
		int panelX = this.x;
		String[] strings = getStringTable();
		int panelY = this.y;
		int panelWidth = this.width;
		double height = this.animatedHeight;
		boolean canDrag = false;
		try {
			if (strings == null) {
				if (mouseX != panelX - 2) {
					canDrag = true;
				} else if (!(height >= 0)) {
					state = AnimationMode.EXPANDING;
					canDrag = true;
				}
			} else if (mouseX > panelX - 2 && mouseX < panelX + panelWidth + 2
					&& mouseY > panelY && mouseY < panelY + 20) {
				// right click on the header toggles the panel, any other button may start dragging it
				if (mouseButton == 1) {
					if (height > 0 && (state == AnimationMode.EXPANDING
							|| state == AnimationMode.STATIC)) {
						state = AnimationMode.RETRACTING;
					} else if (height < totalHeight + 2 && (state == AnimationMode.EXPANDING
							|| state == AnimationMode.STATIC)) {
						state = AnimationMode.EXPANDING;
					}
				} else {
					canDrag = !animating;
				}
			}
			if (canDrag && mouseButton == 0) {
				slideOffsetX = panelX - mouseX;
				slideOffsetY = panelY - mouseY;
				animating = true;
			}
		} catch (StateException ex) {
			throw wrapException(ex);
		}

		for (Widget w : components) {
			try {
				if (w.getY() < height + 20.0) {
					w.onMouseDragged(mouseX, mouseY, mouseButton);
				}
			} catch (StateException ex) {
				throw wrapException(ex);
			}

			if (strings == null) {
				break;
			}
		}
	}

	private void updatePosition(int mouseX, int mouseY) {

		String[] strings = getStringTable();
		try {
			if (strings != null) {
				if (!animating)
					return;
				this.x = mouseX + this.slideOffsetX;
			}
		} catch (StateException ex) {
			throw wrapException(ex);
		}
		y = mouseY + slideOffsetY;
	}

	public int getY() {
		return y;
	}

	public void keyTyped(char typedChar, int keyCode) {

		String[] strings = getStringTable();
		try {
			if (strings != null && !(animatedHeight > 0.0))
				return;
		} catch (StateException ex) {
			throw wrapException(ex);
		}
		for (Widget component : this.components) {
			component.onMouseMoved(typedChar, keyCode);
			if (strings == null) {
				break;
			}
		}
	}

	public static String[] getStringTable() {
		return stringTable;
	}

	public static void setStringTable(String[] stringTable) {
		CategoryPanel.stringTable = stringTable;
	}

	public void setTotalHeight(int totalHeight) {
		this.totalHeight = totalHeight;
	}

	private static String decodeString(String input, String key) {
		input = new String(Base64.getDecoder().decode(
				input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] charArray = key.toCharArray();
		int j = 0;
		for (char c : input.toCharArray())
			stringBuilder.append((char) (c ^ charArray[j++ % charArray.length]));
		return stringBuilder.toString();
	}

	public CategoryPanel(Category category, int x, int y) {
		this.category = category;
		this.x = x;
		this.y = y;
		String[] strings = getStringTable();
		width = 100;
		int componentOffsetY = 20;
		Iterator iterator = Client.instance.moduleManager.getModulesInCategory(category).iterator();
		layout: {
			while (iterator.hasNext()) {
				Module module = (Module) iterator.next();
				AnimatedKeyBind animatedKeyBind = new AnimatedKeyBind(module, this,
						0, componentOffsetY, width, 15);
				try {
					components.add(animatedKeyBind);
					componentOffsetY += 15;
					if (strings == null) {
						break layout;
					}
				} catch (StateException ex) {
					throw wrapException(ex);
				}
			}
			totalHeight = componentOffsetY - 20;
		}
		try {
			if (net.minecraft.k.k.d() != null) {
				setStringTable(new String[4]);
			}
		} catch (StateException ex) {
			throw wrapException(ex);
		}
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	private static final String[] labels;
	private static String[] encodedStrings;
	private static void initStrings() {
		encodedStrings = new String[1];
		encodedStrings[0] = decodeString("", "");
	}

	// Splits the encoded text into length-prefixed chunks and XORs each character with a position-dependent key.
	static {
		initStrings();
		String[] strings = new String[2];
		int exclaimSum = 0;
		String currentString = encodedStrings[0];
		int stringLength = currentString.length();
		setStringTable(new String[3]);
		char currentChar = 24;
		int j = -1;
		for (;;) {
			j++;
			char[] charArray = currentString.substring(j, j + currentChar)
					.toCharArray();
			int b = 0;
			do {
				int key;
				switch (b % 7) {
				case 0: {
					key = 0x3e;
					break;
				}
				case 1: {
					key = 0x19;
					break;
				}
				case 2: {
					key = 0x26;
					break;
				}
				case 3: {
					key = 0x6f;
					break;
				}
				case 4: {
					key = 0x58;
					break;
				}
				case 5: {
					key = 0x73;
					break;
				}

				default: {
					key = 0x33;
					break;
				}
				}
				charArray[b] = (char) (charArray[b] ^ (0x1c ^ key));
				b++;
			} while (b < charArray.length);
			String internedCompletedString = new String(charArray).intern();
			strings[exclaimSum++] = internedCompletedString;
			if ((j += currentChar) >= stringLength)
				break;
			currentChar = currentString.charAt(j);
		}
		labels = strings;
	}

	private void updateState() {

		String[] strings = getStringTable();
		int contentHeight = totalHeight;
		try {
			if (strings == null) {
				state = AnimationMode.STATIC;
				if (animatedHeight > 0.0)
					return;
				animatedHeight = smallerOf(animatedHeight, contentHeight + 2);
				return;
			}
			switch (state) {
			case EXPANDING: {
				if (animatedHeight < contentHeight + 2) {
					animatedHeight = MathUtil.lerpClamped(contentHeight + 2,
							animatedHeight, 0.045 * net.minecraft.client.N.at / 5.0);
				} else if (animatedHeight >= contentHeight + 2) {
					state = AnimationMode.STATIC;
				}
				return;
			}
			case RETRACTING: {
				if (animatedHeight > 0.0) {
					animatedHeight = MathUtil.lerpClamped(0.0, animatedHeight,
							0.045 * net.minecraft.client.N.at / 5.0);
				} else if (animatedHeight <= 0.0) {
					state = AnimationMode.STATIC;
				}
				return;
			}
			case STATIC: {
				if (animatedHeight > 0.0 && animatedHeight != contentHeight + 2) {
					animatedHeight = MathUtil.lerpClamped(contentHeight + 2,
							animatedHeight, 0.045 * net.minecraft.client.N.at / 5.0);
				}
				animatedHeight = smallerOf(animatedHeight, contentHeight + 2);
				return;
			}
			default:
				return;
			}
		} catch (StateException ex) {
			throw wrapException(ex);
		}
	}
}
