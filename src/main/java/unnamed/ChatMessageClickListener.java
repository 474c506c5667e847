/*
 * Routes a tap on a chat message row to one of the MessageAdapter's handlers, chosen by the action
 * byte fixed at construction. Each case reads one of three nullable handler fields from the
 * adapter at click time: onTapReaction, onItemClick or onLongPress. It passes the bound message to
 * that handler and skips the call when the field is null. Many cases first ask the adapter whether
 * a selection is active and, if so, toggle this message's id instead, so taps add or remove
 * messages from the selection rather than reach a handler. The listener keeps no state beyond its
 * three final fields.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.ChatMessage;

public final class ChatMessageClickListener implements View.OnClickListener {

	/**
	 * Chooses the branch in onClick; values 0 to 27 have explicit cases and any other value falls
	 * to the default, which calls onLongPress.
	 */
	public final byte action;
	/**
	 * Handler fields and selection state are read from this adapter on each click, so a handler
	 * assigned after the listener is built is still seen.
	 */
	public final MessageAdapter presenter;
	/**
	 * Passed unchanged to every handler; its id is the key given to toggleSelection.
	 */
	public final ChatMessage message;

	public ChatMessageClickListener(MessageAdapter presenter, ChatMessage message, byte action) {
		this.action = action;
		this.presenter = presenter;
		this.message = message;
	}

	@Override
	public final void onClick(View view) {

		// Cases 0, 1, 15 and 16 always call onTapReaction; likewise 8, 9, 11 and 24 always call
		// onItemClick, and 10, 20, 25 and 26 always call onLongPress, whatever the selection
		// state.
		switch (action) {
			case 0: {
				final ChatActionHandler onFileClick = this.presenter.onTapReaction;
				if (onFileClick != null) {
					onFileClick.invoke(this.message);
				}
				break;
			}
			case 1: {
				final ChatActionHandler onFileClick = this.presenter.onTapReaction;
				if (onFileClick != null) {
					onFileClick.invoke(this.message);
				}
				break;
			}

			// Cases 2, 7, 17 and 23 only toggle selection; with no active selection the tap does
			// nothing at all.
			case 2: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				}
				break;
			}

			// Cases 3 to 6, 18, 19, 21 and 22 toggle when a selection is active and otherwise fall
			// back to onTapReaction; for example, action 4 with nothing selected invokes
			// onTapReaction with the message.
			case 3: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onFileClick = this.presenter.onTapReaction;
					if (onFileClick != null) {
						onFileClick.invoke(this.message);
					}
				}
				break;
			}

			case 4: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onFileClick = this.presenter.onTapReaction;
					if (onFileClick != null) {
						onFileClick.invoke(this.message);
					}
				}
				break;
			}

			case 5: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onFileClick = this.presenter.onTapReaction;
					if (onFileClick != null) {
						onFileClick.invoke(this.message);
					}
				}
				break;
			}

			case 6: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onFileClick = this.presenter.onTapReaction;
					if (onFileClick != null) {
						onFileClick.invoke(this.message);
					}
				}
				break;
			}

			case 7: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				}
				break;
			}

			case 8: {
				final ChatActionHandler onImageClick = this.presenter.onItemClick;
				if (onImageClick != null) {
					onImageClick.invoke(this.message);
				}
				break;
			}

			case 9: {
				final ChatActionHandler onImageClick = this.presenter.onItemClick;
				if (onImageClick != null) {
					onImageClick.invoke(this.message);
				}
				break;
			}

			case 10: {
				final ChatActionHandler onImageLongPress = this.presenter.onLongPress;
				if (onImageLongPress != null) {
					onImageLongPress.invoke(this.message);
				}
				break;
			}

			case 11: {
				final ChatActionHandler onImageClick = this.presenter.onItemClick;
				if (onImageClick != null) {
					onImageClick.invoke(this.message);
				}
				break;
			}

			// Cases 12 and 14 fall back to onItemClick, and cases 13 and 27 to onLongPress, when
			// no selection is active.
			case 12: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onImageClick = this.presenter.onItemClick;
					if (onImageClick != null) {
						onImageClick.invoke(this.message);
					}
				}
				break;
			}

			case 13: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onImageLongPress = this.presenter.onLongPress;
					if (onImageLongPress != null) {
						onImageLongPress.invoke(this.message);
					}
				}
				break;
			}

			case 14: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onImageClick = this.presenter.onItemClick;
					if (onImageClick != null) {
						onImageClick.invoke(this.message);
					}
				}
				break;
			}

			case 15: {

				final ChatActionHandler onFileClick = this.presenter.onTapReaction;
				if (onFileClick != null) {
					onFileClick.invoke(this.message);
				}
				break;
			}

			case 16: {

				final ChatActionHandler onFileClick = this.presenter.onTapReaction;
				if (onFileClick != null) {
					onFileClick.invoke(this.message);
				}
				break;
			}

			case 17: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				}
				break;
			}

			case 18: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onFileClick = this.presenter.onTapReaction;
					if (onFileClick != null) {
						onFileClick.invoke(this.message);
					}
				}
				break;
			}

			case 19: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onFileClick = this.presenter.onTapReaction;
					if (onFileClick != null) {
						onFileClick.invoke(this.message);
					}
				}
				break;
			}

			case 20: {
				final ChatActionHandler onImageLongPress = this.presenter.onLongPress;
				if (onImageLongPress != null) {
					onImageLongPress.invoke(this.message);
				}
				break;
			}

			case 21: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onFileClick = this.presenter.onTapReaction;
					if (onFileClick != null) {
						onFileClick.invoke(this.message);
					}
				}
				break;
			}

			case 22: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onFileClick = this.presenter.onTapReaction;
					if (onFileClick != null) {
						onFileClick.invoke(this.message);
					}
				}
				break;
			}

			case 23: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				}
				break;
			}

			case 24: {

				final ChatActionHandler onImageClick = this.presenter.onItemClick;
				if (onImageClick != null) {
					onImageClick.invoke(this.message);
				}
				break;
			}

			case 25: {
				final ChatActionHandler onImageLongPress = this.presenter.onLongPress;
				if (onImageLongPress != null) {
					onImageLongPress.invoke(this.message);
				}
				break;
			}

			case 26: {
				final ChatActionHandler onImageLongPress = this.presenter.onLongPress;
				if (onImageLongPress != null) {
					onImageLongPress.invoke(this.message);
				}
				break;
			}

			case 27: {
				if (presenter.hasSelection()) {
					this.presenter.toggleSelection(message.getId());
				} else {
					final ChatActionHandler onImageLongPress = this.presenter.onLongPress;
					if (onImageLongPress != null) {
						onImageLongPress.invoke(this.message);
					}
				}
				break;
			}

			// Reached for any byte outside 0 to 27, including negative values.
			default: {
				final ChatActionHandler onImageLongPress = this.presenter.onLongPress;
				if (onImageLongPress != null) {
					onImageLongPress.invoke(this.message);
				}
				break;
			}

		}

	}

}
