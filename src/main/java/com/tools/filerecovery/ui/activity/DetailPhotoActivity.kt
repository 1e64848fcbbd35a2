/*
 * Shows one image file whose path comes from the KEY_PATH intent extra, and lets the user recover
 * a copy of it, delete it, or open a sheet with more options. Recovery goes from the confirm
 * dialog to the recovering dialog and a start timestamp, then to an IO coroutine that copies the
 * file. A media scan follows, and then a database insert and the success screen, held back until
 * at least 3.5 seconds have passed. Deletion goes from a confirm dialog to an IO delete and a
 * media scan, and the screen then finishes with RESULT_OK. The path, recoveringDialog and
 * recoverTime fields are shared across these steps.
 */
package com.tools.filerecovery.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.databinding.ActivityDetailPhotoBinding
import com.tools.filerecovery.databinding.DialogConfirmBinding
import com.tools.filerecovery.databinding.DialogRecoveringBinding
import com.tools.filerecovery.interfaces.OnBottomDialogClick
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.fragment.BottomDialogMoreOptions
import com.tools.filerecovery.util.DialogUtil
import com.tools.filerecovery.util.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements OnBottomDialogClick so that the more-options sheet, opened with this activity as its
 * listener, calls back into onBtnDetailClick and onBtnDeleteClick.
 */
class DetailPhotoActivity: AdsDetailActivity(), OnBottomDialogClick {
    private lateinit var binding: ActivityDetailPhotoBinding
    /**
     * Set once in setupView from the KEY_PATH extra and may be null. When it is null, the delete
     * and detail actions do nothing, while recovery dereferences it with !!.
     */
    var path: String?= null
    private var folderName: String?= null
    lateinit var recoveringDialog: AlertDialog
    /**
     * Holds the start timestamp from the OK click until recovery ends, and is then overwritten
     * with the elapsed milliseconds.
     */
    var recoverTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPhotoBinding.inflate(layoutInflater)
        // setupView and handleEvent touch views of binding, so the layout must be inflated and set
        // before they run.
        setContentView(binding.root)
        setupView()
        handleEvent()
        showAd()
    }

    override fun getLayoutAds(): FrameLayout {
        return binding.layoutAdsBottom
    }
    private fun handleEvent() {

        binding.btnMore.setOnClickListener {
            BottomDialogMoreOptions.show(this, path ,this)
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnRecover.setOnClickListener {
            showDialogConfirmRecover()
        }
        binding.btnDelete.setOnClickListener {
            path?.let{
                showDialogConfirmDelete(layoutInflater, this, File(it), Constant.TYPE_PHOTOS)
            }
        }
    }
    /**
     * Builds a fresh dialog each time and stores it in recoveringDialog. Both the success and the
     * failure paths of recoverFile dismiss that field, so this must run before recovery starts.
     * Touches outside the dialog do not cancel it.
     */
    private fun showDialogRecovering() {
        val dialogRecoveringBinding = DialogRecoveringBinding.inflate(layoutInflater)
        val view = dialogRecoveringBinding.root
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        recoveringDialog = builder.create()
        recoveringDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        recoveringDialog.setCanceledOnTouchOutside(false)
        recoveringDialog.show()
    }

    /**
     * Called on an IO thread through recoverFromConfirm. It picks a free destination name, copies
     * the bytes, and then reports through the media scanner callback on success or the catch
     * branch on failure. The type argument chooses the output folder and file name.
     */
    fun recoverFile(context: Context, path: String, type: Int) {
        val sourceFile = File(path)
        var destinationPath = FileUtil.getOutputPath(context, type)
        var name = FileUtil.getFileName(sourceFile.name, type)
        // The folder and name are joined by plain string concatenation, so any separator has to
        // come from the result of getOutputPath.
        var destinationFile = File(destinationPath + name)
        // pick a clone name until it no longer collides with an existing file
        if (destinationFile.exists()) {
            var cloneNumber = 0
            do {
                // The first retry uses clone number 1. Clone names are built from sourceFile.name
                // and not from the type-adjusted name.
                cloneNumber++
                name = FileUtil.getFileNameClone(sourceFile.name, cloneNumber)
                destinationFile = File(destinationPath + name)

            } while (destinationFile.exists())

        }
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            var dirDstFolder = File(destinationPath)
            if (!dirDstFolder.exists()) {
                // The result of mkdirs is not checked. If the folder still cannot be created,
                // FileOutputStream throws and the catch branch reports failure.
                dirDstFolder.mkdirs()
            }
            inputStream = FileInputStream(path)
            outputStream = FileOutputStream(destinationPath + name)
            // Copies in 1024-byte chunks. For example, a 2500-byte file reads 1024, 1024 and 452
            // bytes, and the next read returns -1, which ends the loop.
            var buf = ByteArray(1024)
            var len: Int
            while ((inputStream.read(buf).also { len = it }) != -1) {
                outputStream.write(buf, 0, len)
            }
            // Streams are closed here on the success path; an exception during the copy leaves
            // them to the catch branch, which closes them.
            inputStream.close()
            outputStream.flush()
            outputStream.close()
            // The success work runs only once the scanner has indexed the new file. The shared
            // list is cleared first, so the success screen sees only this one recovered path.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(destinationPath + name),
                null
            ) { _, _ ->
                RecoveredSuccessfulActivity.listRecovered.clear()
                RecoveredSuccessfulActivity.listRecovered.add(destinationPath + name)

                var file = File(destinationPath + name)
                // The two coroutines are launched independently, so the success toast and
                // navigation do not wait for the database insert to finish.
                lifecycleScope.launch(Dispatchers.IO) {
                    recoverFileInBackground(this@DetailPhotoActivity,file, path)}
                lifecycleScope.launch(Dispatchers.Main) {
                    recoverFileOnMain(this@DetailPhotoActivity)
                }
            }

        } catch (ex: Exception) {
            inputStream?.close()
            outputStream?.close()
            // recoverTime held the start timestamp and now becomes the elapsed time. For example,
            // a failure after 1200 ms waits another 2300 ms before the toast appears and the
            // dialog closes.
            recoverTime = System.currentTimeMillis() - recoverTime
            // keep the recovering dialog visible for at least 3.5 seconds
            if (recoverTime < 3500) {
                Handler(Looper.getMainLooper()).postDelayed({
                    Toast.makeText(this@DetailPhotoActivity, getString(R.string.recover_unsuccessful), Toast.LENGTH_SHORT).show()
                    recoveringDialog.dismiss()
                }, 3500 - recoverTime)
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        this@DetailPhotoActivity,
                        getString(R.string.recover_unsuccessful),
                        Toast.LENGTH_SHORT
                    ).show()
                    recoveringDialog.dismiss()
                }
            }
        }
    }
    private fun showDialogConfirmRecover() {
        val dialogConfirmBinding = DialogConfirmBinding.inflate(layoutInflater)
        val view = dialogConfirmBinding.root
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val dialog = builder.create()

        // Only the content text is replaced, so the title and button labels come from the layout.
        dialogConfirmBinding.tvConfirmContent.text = getString(R.string.are_you_sure_want_to_recover_this_photo)

        dialogConfirmBinding.btnCancel.setOnClickListener{
            dialog.dismiss()
        }
        dialogConfirmBinding.btnOk.setOnClickListener {
            // The recovering dialog is created and the start time is recorded before the IO work
            // is launched, because recoverFile's completion paths read both.
            showDialogRecovering()
            recoverTime = System.currentTimeMillis()
           lifecycleScope.launch(Dispatchers.IO) {
               recoverFromConfirm(this@DetailPhotoActivity)
           }
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun setupView() {
        // With no COME_FROM extra the screen defaults to Constant.RECOVER.
        path = intent.getStringExtra("KEY_PATH")
        val comeFrom = intent.getIntExtra("COME_FROM", Constant.RECOVER)
        // COME_FROM Constant.REMOVE allows only delete, Constant.RECOVERED hides delete and
        // recover, and any other value, including the default Constant.RECOVER, keeps every button.
        when(comeFrom){
            Constant.REMOVE -> {
                binding.btnMore.visibility = View.GONE
                binding.btnRecover.visibility = View.GONE
                binding.btnDelete.visibility = View.VISIBLE
                path?.let{
                    // Shows the file's size on the delete button, for example "Delete(" followed
                    // by the size text and ")".
                    binding.btnDelete.setText( getString(R.string.delete) + "(" +FileUtil.getFileSize(File(it)) + ")")
                }
            }
            Constant.RECOVERED -> {
                binding.btnDelete.visibility = View.GONE
                binding.btnRecover.visibility = View.GONE
            }
        }
        // Stored but not read anywhere in this activity.
        folderName = intent.getStringExtra("KEY_FOLDER_NAME")
        // Shows ic_no_image when loading fails, caches on disk, and keeps the memory cache on.
        val requestOptions = RequestOptions().error(R.drawable.ic_no_image).diskCacheStrategy(
            DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
        try {
            Glide.with(this)
                .load("file://" + path)

                .apply(requestOptions)
                .listener(photoRequestListener())
                .into(binding.imgPhoto)
        }catch (ex: Exception) {
            Log.e("ANCUTKO", ex.message.toString())
        }


    }
    /**
     * Both callbacks return false, which lets Glide carry on with its default handling of the
     * target, including showing the error drawable on failure.
     */
    private fun photoRequestListener() : RequestListener<Drawable> {
        return object  : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return false

            }

        }
    }



    /**
     * Opens the detail dialog from the more-options sheet, and only when a path is present.
     */
    override fun onBtnDetailClick() {
        path?.let{
            DialogUtil.showDialogDetail(layoutInflater, this, File(it))
        }
    }

    /**
     * Uses the same delete flow as the screen's own delete button.
     */
    override fun onBtnDeleteClick() {
        path?.let{
        showDialogConfirmDelete(layoutInflater, this, File(it), Constant.TYPE_PHOTOS)
        }
    }

    /**
     * type picks the message wording, Constant.TYPE_PHOTOS, TYPE_VIDEO, TYPE_AUDIO and
     * TYPE_DOCUMENT for photo, video, audio and document; other values keep the layout's default
     * text.
     */
    private fun showDialogConfirmDelete(layoutInflater: LayoutInflater,context: Context, file: File, type: Int) {
        val dialogConfirmBinding = DialogConfirmBinding.inflate(layoutInflater)
        val view = dialogConfirmBinding.root
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val dialog = builder.create()
        dialogConfirmBinding.tvConfirmTitle.text = context.getString(R.string.confirm_delete)
        when(type){
            Constant.TYPE_PHOTOS -> dialogConfirmBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_photo)
            Constant.TYPE_VIDEO -> dialogConfirmBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_video)
            Constant.TYPE_AUDIO -> dialogConfirmBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_audio)
            Constant.TYPE_DOCUMENT -> dialogConfirmBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_document)

        }
        dialogConfirmBinding.btnCancel.text = context.getString(R.string.cancel)
        dialogConfirmBinding.btnOk.text = context.getString(R.string.delete)
        dialogConfirmBinding.btnOk.setBackgroundResource(R.drawable.bg_btn_delete)
        dialogConfirmBinding.btnCancel.setOnClickListener{
            dialog.dismiss()
        }
        // The delete runs on an IO coroutine, and the confirm dialog closes right away without
        // waiting for the result.
        dialogConfirmBinding.btnOk.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                deleteFileInBackground(this@DetailPhotoActivity,file)
            }


            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Runs on an IO thread and has three outcomes. A missing file shows "file does not exist". A
     * failed delete shows "delete unsuccessfully". A successful delete triggers a media scan and
     * then deleteFileOnMain. Each toast is posted to the main thread.
     */
    fun deleteFile(context: Context, path: String) {
        val file = File(path)
        if (file.exists()) {
            if (file.delete()) {
                // Rescanning the removed path updates the media store before the screen closes.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.path),
                    null
                )  { _, _ ->
                    lifecycleScope.launch(Dispatchers.Main) {
                      deleteFileOnMain(this@DetailPhotoActivity)
                    }

                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        this@DetailPhotoActivity,
                        getString(R.string.delete_unsuccessfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    this@DetailPhotoActivity,
                    getString(R.string.file_does_not_exist),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The row records the recovered copy's path, name, modification time and sizes, while the
     * duration is read from the original source path.
     */
    private suspend fun recoverFileInBackground(context: Context, file: File, path: String) =
        withContext(Dispatchers.IO) {
            // Constant.TYPE_PHOTOS is the photo type, the same one used for the output path.
            MyDatabase.getInstance(context).recoveredDao().insertItem(RecoveredItem(0, file.path, file.name, file.lastModified(), FileUtil.getDuration(path), FileUtil.getFileSize(file), file.length(), Constant.TYPE_PHOTOS, false))
        }

    /**
     * Runs once recovery has succeeded. For example, when recovery finished 800 ms after OK was
     * pressed, the toast, the dialog dismissal and the navigation are delayed by 2700 ms.
     * Navigation happens inside the showAdsInter callback, after curType has been set to photos.
     */
    private fun recoverFileOnMain(context: Context) {
        val showRecovered = Runnable {
            Toast.makeText(context, getString(R.string.recovered_successfully), Toast.LENGTH_SHORT).show()
            recoveringDialog.dismiss()
            RecoveredSuccessfulActivity.curType = Constant.TYPE_PHOTOS
            MainActivity.showAdsInter(context) {
                startActivity(Intent(context, RecoveredSuccessfulActivity::class.java))
            }
        }
        // Keep the recovering dialog visible for at least 3.5 seconds
        recoverTime = System.currentTimeMillis() - recoverTime
        if (recoverTime < 3500) {
            Handler(Looper.getMainLooper()).postDelayed(showRecovered, 3500 - recoverTime)
        } else {
            showRecovered.run()
        }
    }

    /**
     * Requires path to be non-null. Any exception thrown inside recoverFile's copy is handled
     * there rather than here.
     */
    private suspend fun recoverFromConfirm(context: Context) = withContext(Dispatchers.IO) {
        recoverFile(context, path!!, Constant.TYPE_PHOTOS)
    }

    /**
     * Wraps deleteFile so that the file check, the deletion and the scan request all run off the
     * main thread.
     */
    private suspend fun deleteFileInBackground(context: Context, file: File) =
        withContext(Dispatchers.IO) { deleteFile(context, file.path) }

    private fun deleteFileOnMain(context: Context) {
        Toast.makeText(context, getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show()
        // RESULT_OK tells the caller the file was removed.
        setResult(RESULT_OK)
        finish()
    }
}
