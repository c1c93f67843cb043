/*
 * Shows a read-only About screen. It marks the host activity through
 * BiometricAuthHelper.secureActivity and fills the powered-by and version labels from
 * BiometricAuthHelper. The body text comes from the session's about text, and Linkify turns
 * anything it can detect in it into clickable links. The close button starts MainActivity with a
 * slide transition instead of popping the back stack.
 */
package info.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.AboutBinding;

import com.wd.delivers.MainActivity;
import com.wd.delivers.R;
import com.wd.delivers.ui.configFile.BiometricAuthHelper;
import com.wd.delivers.ui.utils.UserSession;

public class AboutFragment extends Fragment {
    public Context context;
    public UserSession session;
    public AboutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BiometricAuthHelper.secureActivity(requireActivity());
        binding = AboutBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        // Views already in the container are cleared first, so the new root is not shown on top of
        // a previous page's views.
        if (container != null) {
            container.removeAllViews();
        }

        context = getContext();
        session = new UserSession(requireContext());

        binding.tvPoweredDsv.setText(BiometricAuthHelper.getPoweredDsvLabel(context,requireActivity()));
        binding.tvVerValue.setText(BiometricAuthHelper.getVersionLabel(requireContext(),requireActivity()));
        binding.tvAboutContent.setText(session.getAboutText());
        Linkify.addLinks(binding.tvAboutContent,Linkify.ALL); // enable clickable link

        binding.buttonClose.setOnClickListener(this::onBackClicked);
        return root;
    }

    // Back button returns to the main screen
    private void onBackClicked(View view) {
        Intent i = new Intent(getContext(), MainActivity.class);
        startActivity(i);
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
