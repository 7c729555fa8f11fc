/*
 * Lets the user pick a profile picture from a grid of bundled drawables or from a freshly cropped
 * photo, then submits it as a profile edit. Taps from the adapter either write a bundled drawable
 * to a PNG in the cache directory or use the cropped file's path, and both paths fill the shared
 * userProfileResponse before calling userViewModel.editUser. The edit's status stream drives the
 * progress dialog, the session update and finishing with RESULT_OK. Cropped photos arrive through
 * onActivityResult and are inserted into the same list the adapter shows.
 */
package com.fennotra.mindNew.views.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.fennotra.mind.R
import com.fennotra.mind.databinding.ActivityAvatarSelectionBinding
import com.fennotra.mindNew.BaseActivity
import com.fennotra.mindNew.OnEditProfileCallback
import com.fennotra.mindNew.Session
import com.fennotra.mindNew.model.AvatarBean
import com.fennotra.mindNew.model.LoginResponse
import com.fennotra.mindNew.model.UserProfile
import com.fennotra.mindNew.viewmodels.UserViewModel
import com.fennotra.mindNew.views.adapters.AvatarAdapter
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import org.koin.android.viewmodel.ext.android.viewModel

class AvatarSelectionActivity :
    BaseActivity<ActivityAvatarSelectionBinding>(ActivityAvatarSelectionBinding::inflate),
    OnEditProfileCallback {
    private val userViewModel: UserViewModel by viewModel()
    /**
     * Lateinit; onActivityResult calls notifyDataSetChanged on it, which relies on initAdapter
     * having run in onCreate.
     */
    private lateinit var adapter: AvatarAdapter
    /**
     * Backing list handed to the adapter; onActivityResult inserts into it in place so the adapter
     * sees the new entry after notifying.
     */
    private var listOfImageList: ArrayList<AvatarBean> = arrayListOf()
    /**
     * One instance reused for every selection; each tap overwrites imageFile and name before the
     * edit is sent.
     */
    private var userProfileResponse = UserProfile()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        // The observer is registered before the list is shown, so any edit response caused by a
        // tap is handled.
        setObserver()
        initAdapter()
        rootView.imgCancel.setOnClickListener {
            finish()
        }
    }

    private fun initAdapter() {
        listOfImageList = setList()
        adapter = AvatarAdapter(listOfImageList, object : AvatarAdapter.OnSelectItem {
            override fun onSelect(item: AvatarBean) {
                // Bundled drawables have no file, so the bitmap is compressed to PNG in memory and
                // written to the cache, letting editUser receive a File in both branches; PNG is
                // lossless, so the quality value 90 has no effect.
                if (item.isPreDefined) {
                    val bytes = ByteArrayOutputStream()
                    (resources.getDrawable(item.imageName) as BitmapDrawable).bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        90,
                        bytes
                    )
                    // Fixed name, so every bundled pick reuses the same cache file; createNewFile
                    // returns false if it already exists and FileOutputStream truncates it before
                    // writing.
                    val file = File(cacheDir.toString() + "/" + "Profile.png")
                    try {
                        file.createNewFile()
                        val fos = FileOutputStream(file)
                        fos.write(bytes.toByteArray())
                        fos.close()
                        userProfileResponse.imageFile = file
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    userProfileResponse.imageFile = File(item.path)
                }
                // Throws if the session holds no user.
                userProfileResponse.name = Session.getUser()!!.name
                userViewModel.editUser(userProfileResponse)
            }

            override fun onChooseImage() {
                // Below API 23 runtime permissions do not apply, so the cropper opens at once;
                // otherwise storage and then camera must both be granted, and denying either
                // leaves the screen unchanged.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                        .setFixAspectRatio(true).start(this@AvatarSelectionActivity)
                } else {
                    checkAndAskStoragePermission { storageGranted ->
                        if (storageGranted) {
                            checkAndAskCameraPermission { cameraGranted ->
                                if (cameraGranted) {
                                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                                        .setFixAspectRatio(true).start(this@AvatarSelectionActivity)
                                }
                            }
                        }
                    }
                }
            }

        })

        rootView.rvAvatar.adapter = adapter
    }

    private fun setObserver() {
        // Status "0" shows progress, "1" stores the returned LoginResponse as the new session and
        // closes via onChangeUsePhoto, "2" hides progress and toasts the message if any, "3" ends
        // the login session.
        userViewModel.userEditLiveData.observe(this) { res ->
            when (res.status) {
                "0" -> {
                    showProgress(getString(R.string.progress_please_wait), false)
                }
                "1" -> {
                    hideProgress()
                    Session.createSession(res.results!! as LoginResponse)
                    onChangeUsePhoto(true)
                }
                "2" -> {
                    hideProgress()
                    res.message?.let { showShortToast(it) }
                }
                "3" -> {
                    destroyLoginSession(true)
                }
            }
        }
    }

    /**
     * Builds 51 entries: ic_add_yourphoto followed by ic_profile_1 to ic_profile_50, each marked
     * isPreDefined with a URL from getURLForResource.
     */
    private fun setList(): ArrayList<AvatarBean> {
        val list = arrayListOf(
            R.drawable.ic_add_yourphoto,
            R.drawable.ic_profile_1,
            R.drawable.ic_profile_2,
            R.drawable.ic_profile_3,
            R.drawable.ic_profile_4,
            R.drawable.ic_profile_5,
            R.drawable.ic_profile_6,
            R.drawable.ic_profile_7,
            R.drawable.ic_profile_8,
            R.drawable.ic_profile_9,
            R.drawable.ic_profile_10,
            R.drawable.ic_profile_11,
            R.drawable.ic_profile_12,
            R.drawable.ic_profile_13,
            R.drawable.ic_profile_14,
            R.drawable.ic_profile_15,
            R.drawable.ic_profile_16,
            R.drawable.ic_profile_17,
            R.drawable.ic_profile_18,
            R.drawable.ic_profile_19,
            R.drawable.ic_profile_20,
            R.drawable.ic_profile_21,
            R.drawable.ic_profile_22,
            R.drawable.ic_profile_23,
            R.drawable.ic_profile_24,
            R.drawable.ic_profile_25,
            R.drawable.ic_profile_26,
            R.drawable.ic_profile_27,
            R.drawable.ic_profile_28,
            R.drawable.ic_profile_29,
            R.drawable.ic_profile_30,
            R.drawable.ic_profile_31,
            R.drawable.ic_profile_32,
            R.drawable.ic_profile_33,
            R.drawable.ic_profile_34,
            R.drawable.ic_profile_35,
            R.drawable.ic_profile_36,
            R.drawable.ic_profile_37,
            R.drawable.ic_profile_38,
            R.drawable.ic_profile_39,
            R.drawable.ic_profile_40,
            R.drawable.ic_profile_41,
            R.drawable.ic_profile_42,
            R.drawable.ic_profile_43,
            R.drawable.ic_profile_44,
            R.drawable.ic_profile_45,
            R.drawable.ic_profile_46,
            R.drawable.ic_profile_47,
            R.drawable.ic_profile_48,
            R.drawable.ic_profile_49,
            R.drawable.ic_profile_50,
        )
        val listOfImagesList = ArrayList<AvatarBean>()
        list.forEach {
            listOfImagesList.add(AvatarBean(it, getURLForResource(it), true))
        }
        return listOfImagesList
    }

    /**
     * These callback members are empty; of the OnEditProfileCallback overrides here, only
     * onChangeUsePhoto acts.
     */
    override fun editProfile(loginResponse: LoginResponse?) {

    }

    override fun subscriptionUpdated() {
    }

    override fun editName(name: String) {

    }

    /**
     * The isUsePhoto argument is not read; the activity returns RESULT_OK with an empty Intent and
     * closes.
     */
    override fun onChangeUsePhoto(isUsePhoto: Boolean) {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: result of the image cropper
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Only success and the cropper's error code are handled; any other result code, such
            // as a cancel, is ignored.
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri.path!!
                // Inserted at index 1, right after the first entry, with imageName 0 and
                // isPreDefined false so onSelect takes the File(item.path) branch; the path is
                // non-null asserted.
                listOfImageList.add(1,AvatarBean(0,resultUri,false))
                adapter.notifyDataSetChanged()
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                Log.e("CropActivity", error.toString())
            }
        }
    }

}
