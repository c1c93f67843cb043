package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.Phone;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ConversationActivityTest {

    private final Phone phone = new Phone();
    static { org.robolectric.shadows.ShadowLog.stream = System.out; }

    private String act(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append("> ").append(line).append('\n').append(phone.act(line));
        }
        System.out.println(out);
        return out.toString();
    }

    /** From the start as the control tower user to the chat screen. */
    private void openChat() {
        act("wait 2", "tap button_next", "wait 1", "tap button_agree", "wait 1", "tap button_agree", "wait 1",
                "type input_username walter.tower", "type input_password Tower#2024", "tap button_login", "wait 3",
                "back", "wait 2", "tap input_country", "wait 1", "tap item_check_list", "tap Save", "wait 1",
                "tap input_facility", "wait 1", "tap item_check_list", "tap Save", "wait 1", "tap button_continue",
                "wait 3", "tap fab_options", "wait 1", "show", "tap menu_facility", "wait 3", "show");
    }

    @Test
    public void openTheChat() {
        openChat();
        act("tap odaas_button_send", "type odaas_footer_input Hi, how do I get a signature?", "tap odaas_button_send", "wait 2", "show");
        androidx.recyclerview.widget.RecyclerView list0 = phone.top().findViewById(com.wd.delivers.R.id.odaas_recycler_view_messages_list);
        for (int i = 0; i < list0.getChildCount(); i++) {
            android.view.View c = list0.getChildAt(i);
            System.out.println("child " + i + " vis=" + c.getVisibility() + " shown=" + c.isShown() + " h=" + c.getHeight() + " alpha=" + c.getAlpha() + " " + ((android.view.ViewGroup) c).getChildAt(0) + " text=" + ((android.widget.TextView) ((android.view.ViewGroup) c).getChildAt(0)).getText() + " tvvis=" + ((android.view.ViewGroup) c).getChildAt(0).getVisibility());
        }
        act("type odaas_footer_input How do I collect a shipment?", "tap odaas_button_send", "wait 2", "show",
                "back", "wait 1", "tap fab_options", "wait 1", "tap menu_facility", "wait 2", "show",
                "type odaas_footer_input where is my delivery", "tap odaas_button_send", "home", "wait 2", "show",
                "tap ExampleChatBot", "wait 2", "show");
        androidx.recyclerview.widget.RecyclerView list = phone.top().findViewById(com.wd.delivers.R.id.odaas_recycler_view_messages_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View c = list.getChildAt(i);
            System.out.println("child " + i + " vis=" + c.getVisibility() + " shown=" + c.isShown() + " h=" + c.getHeight() + " " + ((android.view.ViewGroup) c).getChildAt(0) + " text=" + ((android.widget.TextView) ((android.view.ViewGroup) c).getChildAt(0)).getText() + " tvvis=" + ((android.view.ViewGroup) c).getChildAt(0).getVisibility());
        }
        act(
                "chatbot off", "wait 2", "show", "chatbot on", "tap Retry", "wait 2", "show",
                "menu End conversation", "wait 1", "show", "tap Yes", "wait 2", "show");
        System.out.println(stubs.host.Host.chat.received());
    }
}
