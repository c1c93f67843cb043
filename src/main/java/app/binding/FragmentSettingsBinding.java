/*
 * Gives typed access to the root and twenty-four child views of the fragment_settings layout: four
 * SwitchCompat toggles, three MaterialCardView cards, an ImageButton, a refresh TableRow, header
 * and footer containers, and label/value TextView pairs. inflate creates the view tree and hands
 * its root to bind. bind looks up each id in a fixed order and constructs the binding only if none
 * is missing. Otherwise it reports the first missing id through a NullPointerException. The fields
 * are final and are never looked up again, so they reflect the tree passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;
import com.wd.delivers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding {
  /**
   * bind casts its argument to RelativeLayout, so the top element of fragment_settings must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the appcompat SwitchCompat. A plain framework Switch under biometric_switch would
   * fail the cast in bind, because SwitchCompat is not a subclass of it.
   */
  @NonNull
  public final SwitchCompat biometricSwitch;

  /**
   * Typed TextView here, although other bindings type their own btn_cancel differently; each
   * binding casts according to its own layout.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton buttonInfo;

  /**
   * The three cards under card_erp_gi, card_erp_gr and card_print_doc are MaterialCardView, so
   * those layout elements must come from the material components library.
   */
  @NonNull
  public final MaterialCardView cardErpGi;

  @NonNull
  public final MaterialCardView cardErpGr;

  @NonNull
  public final MaterialCardView cardPrintDoc;

  @NonNull
  public final RelativeLayout headerGiGr;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final SwitchCompat switchButtonGi;

  @NonNull
  public final SwitchCompat switchButtonGr;

  @NonNull
  public final SwitchCompat switchButtonWifi;

  /**
   * The view under table_refresh must be a TableRow or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TableRow tableRefresh;

  @NonNull
  public final TextView textAppVersion;

  /**
   * The text* fields pair with the val* fields for last login, login name, lsp name and user role.
   * The text* fields come from text_ ids and the val* fields from val_ ids.
   */
  @NonNull
  public final TextView textLastLogin;

  @NonNull
  public final TextView textLoginName;

  @NonNull
  public final TextView textLspName;

  @NonNull
  public final TextView textRefresh;

  @NonNull
  public final TextView textUserRole;

  @NonNull
  public final TextView tvWifiEnabled;

  /**
   * Looked up under val_lastLogin, the one id here in mixed case, so its spelling does not match
   * the snake_case pattern of the other ids.
   */
  @NonNull
  public final TextView valLastLogin;

  @NonNull
  public final TextView valLoginName;

  @NonNull
  public final TextView valLspName;

  @NonNull
  public final TextView valUserRole;

  @NonNull
  public final TextView verValue;

  /**
   * Assigns all twenty-five references as given, with no checks. Only bind guarantees they are
   * non-null and of the right classes.
   */
  public FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat biometricSwitch, @NonNull TextView btnCancel,
      @NonNull ImageButton buttonInfo, @NonNull MaterialCardView cardErpGi,
      @NonNull MaterialCardView cardErpGr, @NonNull MaterialCardView cardPrintDoc,
      @NonNull RelativeLayout headerGiGr, @NonNull RelativeLayout llFooter,
      @NonNull SwitchCompat switchButtonGi, @NonNull SwitchCompat switchButtonGr,
      @NonNull SwitchCompat switchButtonWifi, @NonNull TableRow tableRefresh,
      @NonNull TextView textAppVersion, @NonNull TextView textLastLogin,
      @NonNull TextView textLoginName, @NonNull TextView textLspName, @NonNull TextView textRefresh,
      @NonNull TextView textUserRole, @NonNull TextView tvWifiEnabled,
      @NonNull TextView valLastLogin, @NonNull TextView valLoginName, @NonNull TextView valLspName,
      @NonNull TextView valUserRole, @NonNull TextView verValue) {
    this.rootView = rootView;
    this.biometricSwitch = biometricSwitch;
    this.btnCancel = btnCancel;
    this.buttonInfo = buttonInfo;
    this.cardErpGi = cardErpGi;
    this.cardErpGr = cardErpGr;
    this.cardPrintDoc = cardPrintDoc;
    this.headerGiGr = headerGiGr;
    this.llFooter = llFooter;
    this.switchButtonGi = switchButtonGi;
    this.switchButtonGr = switchButtonGr;
    this.switchButtonWifi = switchButtonWifi;
    this.tableRefresh = tableRefresh;
    this.textAppVersion = textAppVersion;
    this.textLastLogin = textLastLogin;
    this.textLoginName = textLoginName;
    this.textLspName = textLspName;
    this.textRefresh = textRefresh;
    this.textUserRole = textUserRole;
    this.tvWifiEnabled = tvWifiEnabled;
    this.valLastLogin = valLastLogin;
    this.valLoginName = valLoginName;
    this.valLspName = valLspName;
    this.valUserRole = valUserRole;
    this.verValue = verValue;
  }

  /**
   * Returns the same RelativeLayout that bind cast from its argument.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container: no layout parameters are taken from a parent and nothing is
   * attached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. The parent, if given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that pass true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to the parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id most recently looked up, which is the one reported if the block below is left
    // early.
    int id;
    // Any null lookup breaks out of this block, skipping the later lookups and the constructor.
    // Example: if biometric_switch and btn_cancel are found but button_info is not, id holds
    // R.id.button_info when control reaches the error path.
    missingId: {
      id = R.id.biometric_switch;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      SwitchCompat biometricSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.button_info;
      ImageButton buttonInfo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.card_erp_gi;
      MaterialCardView cardErpGi = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardErpGi == null) {
        break missingId;
      }

      id = R.id.card_erp_gr;
      MaterialCardView cardErpGr = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardErpGr == null) {
        break missingId;
      }

      id = R.id.card_print_doc;
      MaterialCardView cardPrintDoc = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPrintDoc == null) {
        break missingId;
      }

      id = R.id.header_gi_gr;
      RelativeLayout headerGiGr = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerGiGr == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.switch_button_gi;
      SwitchCompat switchButtonGi = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchButtonGi == null) {
        break missingId;
      }

      id = R.id.switch_button_gr;
      SwitchCompat switchButtonGr = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchButtonGr == null) {
        break missingId;
      }

      id = R.id.switch_button_wifi;
      SwitchCompat switchButtonWifi = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchButtonWifi == null) {
        break missingId;
      }

      id = R.id.table_refresh;
      TableRow tableRefresh = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRefresh == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.text_last_login;
      TextView textLastLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLastLogin == null) {
        break missingId;
      }

      id = R.id.text_login_name;
      TextView textLoginName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLoginName == null) {
        break missingId;
      }

      id = R.id.text_lsp_name;
      TextView textLspName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLspName == null) {
        break missingId;
      }

      id = R.id.text_refresh;
      TextView textRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRefresh == null) {
        break missingId;
      }

      id = R.id.text_user_role;
      TextView textUserRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUserRole == null) {
        break missingId;
      }

      id = R.id.tv_wifi_enabled;
      TextView tvWifiEnabled = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifiEnabled == null) {
        break missingId;
      }

      id = R.id.val_lastLogin;
      TextView valLastLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valLastLogin == null) {
        break missingId;
      }

      id = R.id.val_login_name;
      TextView valLoginName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valLoginName == null) {
        break missingId;
      }

      id = R.id.val_lsp_name;
      TextView valLspName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valLspName == null) {
        break missingId;
      }

      id = R.id.val_user_role;
      TextView valUserRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valUserRole == null) {
        break missingId;
      }

      id = R.id.ver_value;
      TextView verValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verValue == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned views. A root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new FragmentSettingsBinding((RelativeLayout) rootView, biometricSwitch, btnCancel,
          buttonInfo, cardErpGi, cardErpGr, cardPrintDoc, headerGiGr, llFooter, switchButtonGi,
          switchButtonGr, switchButtonWifi, tableRefresh, textAppVersion, textLastLogin,
          textLoginName, textLspName, textRefresh, textUserRole, tvWifiEnabled, valLastLogin,
          valLoginName, valLspName, valUserRole, verValue);
    }
    // For the example above, getResourceName yields a name ending in ":id/button_info", which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding either comes back complete or not at all, so callers never see a binding with
    // some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
