/*
 * Lets the user pick an authentication image in a three-column grid and stores the choice in a
 * RealAuthViewModel held at activity scope. The submit button is enabled only while an image is
 * held, and it navigates on to the video step. Activity results are forwarded to the image
 * adapter.
 */
package com.wq.tgmj.home.realauth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.wq.tgmj.R
import com.wq.tgmj.data.remote.RemoteUploadImg
import com.wq.tgmj.utils.WebActivity
import shared.FragmentUploadBinding
import shared.ImageAdapter
import shared.RealAuthViewModel
import shared.SpaceItemDecoration

class UploadFragment: Fragment() {

    lateinit var binding: FragmentUploadBinding

    /**
     * Created with this fragment as its host, at construction time, before any view exists.
     */
    private val imageAdapter = ImageAdapter(fragment = this)

    private lateinit var realAuthViewMode: RealAuthViewModel

    /**
     * Returning the activity's store makes ViewModelProvider(this) give the same RealAuthViewModel
     * that other fragments of this activity get, so the chosen image survives navigation to the
     * video step.
     */
    override fun getViewModelStore(): ViewModelStore {
        return requireActivity().getViewModelStore()
    }

    /**
     * Results of activities started for this fragment are passed on so the adapter can handle
     * them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageAdapter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUploadBinding.inflate(inflater, container, false)
        // Fetched in onCreateView so it is ready before onViewCreated observes it.
        realAuthViewMode = ViewModelProvider(this).get(RealAuthViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so the observer goes away with the view; a null image
        // disables submit.
        realAuthViewMode.uploadImg.observe(viewLifecycleOwner) {
            binding.submitBtn.isEnabled = it != null
        }
        binding.submitBtn.setOnClickListener {
            findNavController()
                .navigate(R.id.action_nav_auth_update_to_nav_auth_video)
        }
        binding.recyclerView.adapter = imageAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration())
        binding.pictureRuleBtn.setOnClickListener {
            WebActivity.start(requireActivity(), "图片审核规范", "https://www.app.example/user-picture-rule")
        }
        imageAdapter.setListenerSelected(object : ImageAdapter.SelectedListener {
            override fun onSelected(selected: List<RemoteUploadImg>) {
                // Only the first selected image is stored; an empty selection clears it, which
                // disables submit through the observer above.
                if (selected.isNotEmpty()) {
                    realAuthViewMode.uploadImg.value = selected[0]
                } else {
                    realAuthViewMode.uploadImg.value = null
                }
            }
        })

        Log.d("Dev", "onViewCreated Upload")
    }
}
