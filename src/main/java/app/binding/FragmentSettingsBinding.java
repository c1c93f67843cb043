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

import h2.a_2;

/**
 * Holds typed references to the views of the fragment_settings layout, with a RelativeLayout as
 * the root.
 */
public final class FragmentSettingsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton buttonInfo;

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

  @NonNull
  public final TableRow tableRefresh;

  @NonNull
  public final TextView textAppVersion;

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
   * Stores every view as given. bind has already found all of them, so none is null.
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root can be added to the parent at most once, here and
    // only by hand.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Still holds the ID of the failed lookup when control leaves the block.
    int id;
    // Every break leaves this block and goes to the shared error path.
    missingId: {
      id = R.id.biometric_switch;
      SwitchCompat biometricSwitch = (SwitchCompat) a_2.a(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) a_2.a(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.button_info;
      ImageButton buttonInfo = (ImageButton) a_2.a(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.card_erp_gi;
      MaterialCardView cardErpGi = (MaterialCardView) a_2.a(rootView, id);
      if (cardErpGi == null) {
        break missingId;
      }

      id = R.id.card_erp_gr;
      MaterialCardView cardErpGr = (MaterialCardView) a_2.a(rootView, id);
      if (cardErpGr == null) {
        break missingId;
      }

      id = R.id.card_print_doc;
      MaterialCardView cardPrintDoc = (MaterialCardView) a_2.a(rootView, id);
      if (cardPrintDoc == null) {
        break missingId;
      }

      id = R.id.header_gi_gr;
      RelativeLayout headerGiGr = (RelativeLayout) a_2.a(rootView, id);
      if (headerGiGr == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      RelativeLayout llFooter = (RelativeLayout) a_2.a(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.switch_button_gi;
      SwitchCompat switchButtonGi = (SwitchCompat) a_2.a(rootView, id);
      if (switchButtonGi == null) {
        break missingId;
      }

      id = R.id.switch_button_gr;
      SwitchCompat switchButtonGr = (SwitchCompat) a_2.a(rootView, id);
      if (switchButtonGr == null) {
        break missingId;
      }

      id = R.id.switch_button_wifi;
      SwitchCompat switchButtonWifi = (SwitchCompat) a_2.a(rootView, id);
      if (switchButtonWifi == null) {
        break missingId;
      }

      id = R.id.table_refresh;
      TableRow tableRefresh = (TableRow) a_2.a(rootView, id);
      if (tableRefresh == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = (TextView) a_2.a(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.text_last_login;
      TextView textLastLogin = (TextView) a_2.a(rootView, id);
      if (textLastLogin == null) {
        break missingId;
      }

      id = R.id.text_login_name;
      TextView textLoginName = (TextView) a_2.a(rootView, id);
      if (textLoginName == null) {
        break missingId;
      }

      id = R.id.text_lsp_name;
      TextView textLspName = (TextView) a_2.a(rootView, id);
      if (textLspName == null) {
        break missingId;
      }

      id = R.id.text_refresh;
      TextView textRefresh = (TextView) a_2.a(rootView, id);
      if (textRefresh == null) {
        break missingId;
      }

      id = R.id.text_user_role;
      TextView textUserRole = (TextView) a_2.a(rootView, id);
      if (textUserRole == null) {
        break missingId;
      }

      id = R.id.tv_wifi_enabled;
      TextView tvWifiEnabled = (TextView) a_2.a(rootView, id);
      if (tvWifiEnabled == null) {
        break missingId;
      }

      // The resource name mixes camel case with underscores. Renaming it in the layout requires
      // changing this reference too.
      id = R.id.val_lastLogin;
      TextView valLastLogin = (TextView) a_2.a(rootView, id);
      if (valLastLogin == null) {
        break missingId;
      }

      id = R.id.val_login_name;
      TextView valLoginName = (TextView) a_2.a(rootView, id);
      if (valLoginName == null) {
        break missingId;
      }

      id = R.id.val_lsp_name;
      TextView valLspName = (TextView) a_2.a(rootView, id);
      if (valLspName == null) {
        break missingId;
      }

      id = R.id.val_user_role;
      TextView valUserRole = (TextView) a_2.a(rootView, id);
      if (valUserRole == null) {
        break missingId;
      }

      id = R.id.ver_value;
      TextView verValue = (TextView) a_2.a(rootView, id);
      if (verValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a RelativeLayout fails the
      // cast here.
      return new FragmentSettingsBinding((RelativeLayout) rootView, biometricSwitch, btnCancel,
          buttonInfo, cardErpGi, cardErpGr, cardPrintDoc, headerGiGr, llFooter, switchButtonGi,
          switchButtonGr, switchButtonWifi, tableRefresh, textAppVersion, textLastLogin,
          textLoginName, textLspName, textRefresh, textUserRole, tvWifiEnabled, valLastLogin,
          valLoginName, valLspName, valUserRole, verValue);
    }
    // Gets the resource name of the missing view for the message. An ID without a name throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error raised at once, never a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
