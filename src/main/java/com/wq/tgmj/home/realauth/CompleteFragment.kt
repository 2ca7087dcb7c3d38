/*
 * Shows the outcome of real-person authentication, read from the boolean "AuthResult" argument, by
 * switching the image, title, button text and success text together.
 */
package com.wq.tgmj.home.realauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.wq.tgmj.R
import shared.FragmentCompleteBinding
import androidx.navigation.fragment.findNavController

class CompleteFragment : Fragment() {

    lateinit var binding: FragmentCompleteBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; a missing
        // "AuthResult" key counts as failure.
        val bundle = requireArguments()
        val result = bundle.getBoolean("AuthResult", false)
        binding.resultImage.setImageResource(
            if (result) R.mipmap.ic_auth_success else R.mipmap.ic_auth_fail
        )
        binding.resultTitle.text = if (result) "恭喜认证成功!" else "认证失败"
        binding.resultButton.text = if (result) "认证成功" else "重新认证"
        binding.authSuccessText.visibility = if (!result) View.GONE else View.VISIBLE
        // Success closes the whole activity; failure navigates up to the previous step so the user
        // can try again.
        binding.resultButton.setOnClickListener {
            if (result) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }
    }
}
