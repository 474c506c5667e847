// Left out of the build from src/main/java/unnamed/ComponentBridge.java: library roles merged into this class (proto/tink, menu presenters, insets, transitions, biometric/okhttp/diff internals); the app roles (pattern listener, biometric check) stay
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melroza.gc365.ui.activities.SocialProfileActivity;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;
    public static final MessageInfoFactory DEFAULT_FACTORY = new MessageInfoFactory((byte) 1);
    public static volatile ComponentBridge instance = null;
    public static final Object LOCK = new Object();
    public static final ComponentBridge DEFAULT_HOLDER = new ComponentBridge((byte) 3, false);
    /**
     * Kind 2 builds a two-entry lookup, kind 4 wraps this in a BridgeDelegate, and every other
     * kind starts with an empty HashSet as target.
     */
    public ComponentBridge(byte type) {
        kind = type;
        switch (type){
            case 2: {
                MessageInfoLookup descriptorFactory = DEFAULT_FACTORY;
                try {
                    // Reflection keeps the descriptor-based factory optional; when the class or
                    // method is absent the exception is swallowed and DEFAULT_FACTORY stays in its
                    // slot.
                    descriptorFactory = (MessageInfoLookup) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception ignored) {
                }
                // MessageInfoFactory.INSTANCE comes first, so the composite consults it before the
                // descriptor factory.
                MessageInfoLookup[] factories = new MessageInfoLookup[2];
                factories[0] = MessageInfoFactory.INSTANCE;
                factories[1] = descriptorFactory;
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset charset = ProtoCharsets.DEFAULT_CHARSET;
                target = composite;
                }break;
            case 4:
                target= new BridgeDelegate(this);
                break;
            default:
                target = new HashSet();
        }
    }
    /**
     * Leaves target null; DEFAULT_HOLDER is built this way and holds no target.
     */
    public ComponentBridge(byte type, boolean flag) {
        kind = type;
    }
    public ComponentBridge(KeysetConfig builder){
        kind=1;
        Context context = (Context) builder.context;
        String keysetName = (String) builder.keysetName;
        String prefFileName = (String) builder.prefFileName;
        // A null keysetName always throws; the throw null after the helper only tells the compiler
        // the branch cannot fall through.
        if (keysetName == null) {
            Logger3.throwIllegalArgument("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // Without a prefFileName the default shared preferences are opened, otherwise the named
        // file in private mode (0); the editor is not kept.
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        target=(TypefaceHolder) builder.handle;
    }
    /**
     * Links both ways, so schemas handed output.wrapper in writeGroup and writeMessage write back
     * through this bridge.
     */
    public ComponentBridge(ProtoOutput output) {
        kind=19;
        Charset charset = ProtoCharsets.DEFAULT_CHARSET;
        this.target=output;
        output.wrapper = this;
    }
    public ComponentBridge(int maxPoolSize) {
        kind=21;
        IdlePool pool=new IdlePool(TaskScheduler.INSTANCE,maxPoolSize);
        target=pool;
    }
    public ComponentBridge(ContextBox contextBox) {
        kind=15;
        target= BiometricManagers.getBiometricManager(contextBox.context);
    }
    public ComponentBridge(ContentInfo contentInfo) {
        kind= 23;
        target=contentInfo;
        contentInfo.getClass();
    }
    public static ComponentBridge create(Context context) {
        return new ComponentBridge(new ContextBox(context, (byte) 1));
    }
    /**
     * Two null items count as equal contents, one null and one non-null as different; only two
     * non-null items reach the item callback.
     */
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DiffState state = (DiffState) target;
        Object obj = state.oldItems.get(oldItemPosition);
        Object obj2 = state.newItems.get(newItemPosition);
        return (obj == null || obj2 == null) ? obj == null && obj2 == null : ((LifecycleScopes) ((DiffHolder)((DiffState) target).holder).diffConfig.itemCallback).areContentsTheSame(obj, obj2);
    }
    /**
     * Unlike areContentsTheSame, a single null item on one side is treated as impossible and
     * raises AssertionError.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DiffState state=(DiffState) target;
        Object obj = state.oldItems.get(oldItemPosition);
        Object obj2 = state.newItems.get(newItemPosition);
        if (obj != null && obj2 != null) {
            return ((LifecycleScopes) ((DiffHolder)((DiffState) target).holder).diffConfig.itemCallback).areItemsTheSame(obj, obj2);
        }
        if (obj == null && obj2 == null) {
            return true;
        }
        throw new AssertionError();
    }
    public NodeInfo createFooterHolder(int id) {
        return null;
    }
    public NodeInfo createViewHolder(int id) {
        return null;
    }
    /**
     * Payloads exist only between two non-null items; any null reaching here raises
     * AssertionError.
     */
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        DiffState state =(DiffState) target;
        Object obj = state.oldItems.get(oldItemPosition);
        Object obj2 = state.newItems.get(newItemPosition);
        if (obj != null && obj2 != null) {
            return ((LifecycleScopes) ((DiffHolder)((DiffState) target).holder).diffConfig.itemCallback).getChangePayload(obj, obj2);
        }
        throw new AssertionError();
    }
    public void onInserted(int position, int count) {
        ((RecyclerAdapter) target).notifyItemRangeInserted(position, count);
    }
    public void onRemoved(int position, int count) {
        ((RecyclerAdapter) target).notifyItemRangeRemoved(position, count);
    }
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder windowInsetsCompat) {
        boolean drawStatusBar = false;
        boolean willNotDraw = true;
        switch (kind){
            case 10: {
                AppBarLayout appBarLayout = (AppBarLayout) target;
                WeakHashMap weakHashMap = ViewTagMap.map;
                InsetsHolder newInsets = null;
                if (ViewInsetsSupport.getFitsSystemWindows(appBarLayout)) {
                    newInsets = windowInsetsCompat;
                }
                // Insets are stored and layout is requested only on a real change, so repeated
                // equal dispatches cost nothing.
                if (!EqualityUtils.equal(appBarLayout.i, newInsets)) {
                    appBarLayout.i = newInsets;
                    // The layout only draws when x is set and there is a positive top inset to
                    // paint.
                    appBarLayout.setWillNotDraw(!(appBarLayout.x != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return windowInsetsCompat;
            }
            case 16:
                SheetDialog sheetDialog = (SheetDialog) target;
                // The previous callback is removed before its replacement is added, so the sheet
                // never holds two insets callbacks.
                InsetsSheetCallback callback = sheetDialog.insetsCallback;
                if (callback != null) {
                    sheetDialog.sheetBehavior.callbacks.remove(callback);
                }
                InsetsSheetCallback newCallback = new InsetsSheetCallback(sheetDialog.sheetView, windowInsetsCompat);
                sheetDialog.insetsCallback = newCallback;
                newCallback.attachWindow(sheetDialog.getWindow());
                sheetDialog.sheetBehavior.addCallback(sheetDialog.insetsCallback);
                return windowInsetsCompat;
            case 20: {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                WeakHashMap weakHashMap = ViewTagMap.map;
                InsetsHolder newInsets = null;
                if (ViewInsetsSupport.getFitsSystemWindows(collapsingToolbarLayout)) {
                    newInsets = windowInsetsCompat;
                }
                if (!EqualityUtils.equal(collapsingToolbarLayout.C, newInsets)) {
                    collapsingToolbarLayout.C = newInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike the app-bar and coordinator cases, this layout consumes the insets so its
                // children do not receive them again.
                return windowInsetsCompat.impl.consumeInsets();
            }
            default:
                InsetsImpl insetsImpl = windowInsetsCompat.impl;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                if (!EqualityUtils.equal(coordinatorLayout.p, windowInsetsCompat)) {
                    coordinatorLayout.p = windowInsetsCompat;
                    // The status-bar background is drawn only when the top inset is positive;
                    // drawing stays on also when a background is set.
                    if (windowInsetsCompat.getTopInset() > 0) {
                        drawStatusBar = true;
                    }
                    coordinatorLayout.q = drawStatusBar;
                    if (drawStatusBar || coordinatorLayout.getBackground() != null) {
                        willNotDraw = false;
                    }
                    coordinatorLayout.setWillNotDraw(willNotDraw);
                    if (!insetsImpl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = ViewTagMap.map;
                            if (ViewInsetsSupport.getFitsSystemWindows(childAt)) {
                                // Stops walking the children once a child with a behavior is seen
                                // after the insets have been consumed.
                                if (((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsetsCompat;
        }
    }
    @Override
    public void onMenuDismissed(ActionMenu menu) {
        TransitionListener listener = ((ActionMenuView) target).x;
        if (listener != null) {
            listener.onMenuDismissed(menu);
        }
    }
    @Override
    public void onMenuHoverChanged(ActionMenu menu, MenuEntry menuItem) {
        CascadingPopup cascadingMenuPopup=(CascadingPopup) target;
        // Any pending hover action for every menu is cancelled before a new one is scheduled.
        cascadingMenuPopup.hoverHandler.removeCallbacksAndMessages((Object) null);
        ArrayList showingMenus = cascadingMenuPopup.showingMenus;
        int size = showingMenus.size();
        int i = 0;
        // Linear search for the showing menu that owns this hover; -1 means it is not showing and
        // nothing is posted.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((PopupMenuInfo) showingMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int next = i + 1;
            // The menu after the hovered one, or null when the hovered menu is the last showing.
            PopupMenuInfo cascadingMenuInfo = next < showingMenus.size() ? (PopupMenuInfo) showingMenus.get(next) : null;
            // Posted with the menu as token and a 200 ms delay so removeMenuCallbacks can cancel
            // it by menu.
            cascadingMenuPopup.hoverHandler.postAtTime(new HoverRunnable(this, cascadingMenuInfo, menuItem, menu), menu, SystemClock.uptimeMillis() + 200);
        }
    }
    @Override
    public void onMenuModeChanged(ActionMenu menu, boolean toggleActionMenu) {
        // A submenu changing mode closes its whole root menu before the callback is told.
        if (menu instanceof ActionSubMenu) {
            ((ActionSubMenu) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((ItemViewHolder) target).callback;
        if (callback != null) {
            callback.onMenuModeChanged(menu, toggleActionMenu);
        }
    }
    @Override
    public void onPatternEntered(String pattern) {
        // Its body stands in the built ComponentBridge, as onPatternComplete.
    }
    @Override
    public boolean onShareMenuItemSelected(ActionMenu menu, MenuItem menuItem) {
        MenuItemClickListener clickListener = ((ActionMenuView) target).C;
        if (clickListener != null) {
            ToolbarMenuClickListener toolbarListener=(ToolbarMenuClickListener) clickListener;
            Toolbar toolbar=toolbarListener.toolbar;
            // The toolbar's own handler gets the item first; the profile listener runs only when
            // it declines.
            if(!toolbar.I.onMenuItemSelected(menuItem)) {
                ToolbarItemListener itemListener = toolbar.K;
                if (itemListener == null) {
                    return false;
                }
                ProfileMenuBridge menuBridge = (ProfileMenuBridge) itemListener;
                SocialProfileActivity socialProfileActivity = (SocialProfileActivity) menuBridge.target;
                int index = SocialProfileActivity.initialIndex;
                // Only item id 101 shares the profile; other ids report unhandled.
                if (menuItem.getItemId() != 101) {
                    return false;
                }
                // A leading "@" is stripped and spaces trimmed so the share text holds exactly one
                // "@".
                String username = StringUtils.trim(StringUtils.removePrefix(socialProfileActivity.username, "@")).toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "@" + username + " on ExampleMessenger");
                intent.putExtra("android.intent.extra.TEXT", StringFormatter3.concat("Connect with @", username, " on ExampleMessenger:\nhttps://messenger.example/@", username));
                socialProfileActivity.startActivity(Intent.createChooser(intent, "Share Profile"));
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onSubMenuSelected(ActionMenu menu) {
        ItemViewHolder holder = (ItemViewHolder) target;
        // Selecting the presenter's own root menu is ignored; only a submenu records its item id
        // as the open one.
        if (menu != holder.menu) {
            holder.openSubMenuId = ((ActionSubMenu) menu).item.id;
            MenuPresenterCallback callback = holder.callback;
            if (callback != null) {
                return callback.onSubMenuSelected(menu);
            }
        }
        return false;
    }
    public boolean performCustomAction(int action, int gridSize, Bundle arguments) {
        return false;
    }
    @Override
    public void removeMenuCallbacks(ActionMenu menu, MenuItem menuItem) {
        ((CascadingPopup) target).hoverHandler.removeCallbacksAndMessages(menu);
    }
    @Override
    public Object createInstance() {
        Constructor constructor = (Constructor) target;
        try {
            // A failure inside the constructor is reported and yields null; only
            // InstantiationException is rethrown.
            return constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            ErrorReporter.report("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) + "' with no args", e.getCause());
            return null;
        } catch (IllegalAccessException e) {
            ImageLoader imageLoader=ReflectionSupport.helper;
            ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return null;
        }
    }
    @Override
    public Object get() {
        Context context=(Context) ((ContextHolder) target).context;
        Analytics analytics= new  Analytics();
        return new ConnectivityHolder(context,analytics,new MainComponent(),(byte)13,false);
    }
    @Override
    public boolean test(View view) {
        DrawerLayout drawerLayout=(DrawerLayout) target;
        if (!(DrawerLayout.i(view) && drawerLayout.f(view) != 2)) {
            return false;
        }
        drawerLayout.b(view, true);
        return true;
    }
    /**
     * Length-delimited field: tag with wire type 2, varint byte count, then the raw bytes.
     */
    public void writeBytes(int fieldNumber, ProtoBytes bytes) {
        ProtoOutput output=(ProtoOutput) target;
        output.writeTag(fieldNumber, 2);
        output.writeVarint32(bytes.size());
        ArrayProtoBytes arrayBytes = (ArrayProtoBytes) bytes;
        output.writeRaw(arrayBytes.bytes, arrayBytes.offset(), arrayBytes.size());
    }
    /**
     * Group encoding: start tag (wire type 3), body, then end tag (wire type 4) with the same
     * field number.
     */
    public void writeGroup(int fieldNumber, Object obj, ProtoSchema schema) {
        ProtoOutput output=(ProtoOutput) target;
        ProtoMessage message = (ProtoMessage) obj;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }
    /**
     * The size is written before the body, so getSerializedSize must agree with what writeTo
     * emits.
     */
    public void writeMessage(int fieldNumber, Object obj, ProtoSchema schema) {
        ProtoOutput output=(ProtoOutput) target;
        ProtoMessage message = (ProtoMessage) obj;
        output.writeTag(fieldNumber, 2);
        output.writeVarint32(message.getSerializedSize(schema));
        schema.writeTo(message, output.wrapper);
    }
    @Override
    public String toString() {
        switch (kind){
            case 23:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }
