/*
 * Plays one video file, named by a path in the launching intent, and lets the user recover a copy
 * of it or delete it. setupView reads the intent, sets which buttons show, loads the video and
 * starts a main-thread handler loop that refreshes the seek bar and time labels every second.
 * handleEvent wires the buttons, the seek bar and the more-options sheet, which calls back into
 * this class through OnBottomDialogClick. Delete and recover each go through a confirm dialog, do
 * their file work in an IO coroutine, then switch to the main thread for toasts and navigation.
 * Recovery copies the file under a name that does not collide, stores a database record, and
 * passes the new path to RecoveredSuccessfulActivity through fields on that class.
 */
package com.tools.filerecovery.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.databinding.ActivityDetailVideoBinding
import com.tools.filerecovery.databinding.DialogConfirmBinding
import com.tools.filerecovery.databinding.DialogRecoveringBinding
import com.tools.filerecovery.interfaces.OnBottomDialogClick
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.custom.CustomVideoView
import com.tools.filerecovery.ui.fragment.BottomDialogMoreOptions
import com.tools.filerecovery.util.DialogUtil
import com.tools.filerecovery.util.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailVideoActivity : AdsDetailActivity(), OnBottomDialogClick {
    private lateinit var binding: ActivityDetailVideoBinding
    /**
     * Created by showDialogRecovering and dismissed by recoverFile, so it must be shown before the
     * copy starts.
     */
    private lateinit var recoveringDialog: AlertDialog
    /**
     * Holds the start time in milliseconds when recovery begins, then is overwritten with the
     * elapsed time once the copy ends or fails.
     */
    private var recoverTime: Long = 0
    /**
     * Comes from the "KEY_PATH" extra and is null if that extra is absent, which is why most uses
     * go through let.
     */
    private var path: String? = null
    /**
     * The handler and runnable are created in setupView and used by the seek bar listeners and
     * onDestroy.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupView runs before handleEvent so that the handler and runnable exist before any seek
        // bar callback can use them.
        setupView()
        handleEvent()
        showAd()
    }

    private fun handleEvent() {
        // Back closes the screen directly and sets no result. Only a successful delete sets
        // RESULT_OK.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }

        })
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnMore.setOnClickListener {
            // Passing this as the listener routes the sheet's detail and delete choices to
            // onBtnDetailClick and onBtnDeleteClick.
            BottomDialogMoreOptions.show(this, path, this)
        }

        binding.imgPlay.setOnClickListener {
            togglePlayPause()
        }

        // After playback ends, the play icon is shown again so that a tap on it restarts the
        // video.
        binding.vvVideo.setOnCompletionListener {
            binding.imgPlay.visibility = View.VISIBLE
        }

        binding.vvVideo.setOnClickListener {
            togglePlayPause()
        }

        binding.btnRecover.setOnClickListener {
            showDialogConfirmRecover()
        }

        binding.btnDelete.setOnClickListener {
            path?.let {
                showDialogConfirmDelete(layoutInflater, this, File(it) ,Constant.TYPE_VIDEO)
            }
        }

        binding.sbControl.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is a percentage of the duration in milliseconds. For example, progress 50
            // on a 120000 ms video seeks to 60000 ms.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the video, so the runnable setting progress does not
                // trigger a seek back into the video.
                if (fromUser) {
                    val curPos = progress * binding.vvVideo.duration / 100
                    binding.vvVideo.seekTo(curPos)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops the periodic update while dragging, so the runnable does not move the
                // thumb under the user's finger.
                handler.removeCallbacks(runnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Restarts the update loop one second after the drag ends. The runnable then keeps
                // itself going.
                handler.postDelayed(runnable, 1000)
            }

        })
    }

    /**
     * isPlaying decides the action. The icon is not changed here; it is updated by the
     * PlayPauseListener set in setupView and by the completion listener.
     */
    private fun togglePlayPause() {
        if (binding.vvVideo.isPlaying) {
            binding.vvVideo.pause()
        } else {
            binding.vvVideo.start()
        }
    }

    override fun getLayoutAds(): FrameLayout {
        return binding.layoutAdsBottom
    }

    private fun setupView() {
        path = intent.getStringExtra("KEY_PATH")
        // COME_FROM Constant.REMOVE shows only the delete button, labelled with the file size.
        // COME_FROM Constant.RECOVERED hides both recover and delete. Any other value keeps the
        // default layout.
        val comeFrom = intent.getIntExtra("COME_FROM", Constant.RECOVER)
        if(comeFrom == Constant.REMOVE) {
            binding.btnMore.visibility = View.GONE
            binding.btnRecover.visibility = View.GONE
            binding.btnDelete.visibility = View.VISIBLE
            path?.let {
                binding.btnDelete.text =
                    "${getString(R.string.delete)}(${FileUtil.getFileSize(File(it))})"
            }
        } else if(comeFrom == Constant.RECOVERED) {
            binding.btnRecover.visibility = View.GONE
            binding.btnDelete.visibility = View.GONE
        }

        // The path string is used directly as the video URI.
        val uri = Uri.parse(path)
        binding.vvVideo.setVideoURI(uri)
        binding.vvVideo.requestFocus()
        // These callbacks keep the play icon in step with playback, so it hides while the video
        // plays and shows while paused.
        binding.vvVideo.setPlayPauseListener(object : CustomVideoView.PlayPauseListener {
            override fun onPlay() {
                binding.imgPlay.visibility = View.GONE
            }

            override fun onPause() {
                binding.imgPlay.visibility = View.VISIBLE
            }

        })
        handler =  Handler(Looper.getMainLooper())
        // Updates the time labels and seek bar once per second
        runnable = Runnable {
            // Positions are in milliseconds and are divided by 1000 before formatting. At 30000 ms
            // of a 120000 ms video, the labels get 30 and 90 seconds, and the progress becomes 25.
            val currentPosition = binding.vvVideo.currentPosition
            binding.tvCurrentTime.text =
                FileUtil.formatTime((currentPosition / 1000).toLong())
            val duration = binding.vvVideo.duration
            val remainTime = duration - currentPosition
            val remainTimeText =
                FileUtil.formatTime((remainTime / 1000).toLong())
            binding.tvRemainTime.text = remainTimeText
            binding.sbControl.progress = (currentPosition.toFloat() / duration * 100).toInt()
            // The runnable reposts itself, so one postDelayed keeps the updates running until
            // removeCallbacks is called in onDestroy.
            handler.postDelayed(runnable,  1000)
        }
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Removing the callbacks stops the self-reposting runnable, which would otherwise keep
     * touching the binding after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
    }

    override fun onBtnDetailClick() {
        path?.let {
            DialogUtil.showDialogDetail(layoutInflater, this, File(it))
        }
    }

    /**
     * Uses the same confirm-delete flow as the delete button shown in REMOVE mode.
     */
    override fun onBtnDeleteClick() {
        path?.let {
            showDialogConfirmDelete(layoutInflater, this, File(it), Constant.TYPE_VIDEO)
        }
    }

    /**
     * Builds a confirm dialog from the shared confirm layout, restyled with delete wording and the
     * delete background on the OK button.
     */
    private fun showDialogConfirmDelete(layoutInflater: LayoutInflater, context: Context, file: File ,type : Int) {
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val view = dialogBinding.root
        val builder = AlertDialog.Builder(context).apply {
            setView(view)
        }
        val dialog = builder.create()
        dialogBinding.tvConfirmTitle.text = context.getString(R.string.confirm_delete)
        // The type picks the confirmation text: Constant.TYPE_PHOTOS photo, TYPE_VIDEO video,
        // TYPE_AUDIO audio, TYPE_DOCUMENT document. Any other value leaves the content text unset.
        when(type) {
            Constant.TYPE_PHOTOS -> {
                dialogBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_photo)
            }
            Constant.TYPE_VIDEO -> {
                dialogBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_video)
            }
            Constant.TYPE_AUDIO -> {
                dialogBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_audio)
            }
            Constant.TYPE_DOCUMENT -> {
                dialogBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_document)
            }
        }
        dialogBinding.btnCancel.text = context.getString(R.string.cancel)
        dialogBinding.btnOk.text = context.getString(R.string.delete)
        dialogBinding.btnOk.setBackgroundResource(R.drawable.bg_btn_delete)


        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // The delete runs on the IO dispatcher and the dialog closes at once, without waiting for
        // the result. deleteFile reports the outcome with a toast.
        dialogBinding.btnOk.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                deleteFile(context, file.path)
            }
            dialog.dismiss()
        }

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

    }

    /**
     * Handles three outcomes: missing file, failed delete, or deleted file. Each outcome ends in a
     * toast posted to the main thread, because this runs on an IO coroutine.
     */
    private fun deleteFile(context: Context, path : String) {
        val file = File(path)
        if(file.exists()) {
            if (file.delete()) {
                // The media scan runs before closing, so the media store reflects the removal by
                // the time the caller sees RESULT_OK.
                MediaScannerConnection.scanFile(context, arrayOf(file.path), null) { _, _ ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        Toast.makeText(
                            this@DetailVideoActivity,
                            getString(R.string.deleted_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        // RESULT_OK tells the caller the file is gone, so it can refresh its list.
                        // Screens left by the back button get no result.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        this@DetailVideoActivity,
                        getString(R.string.delete_unsuccessfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    this@DetailVideoActivity,
                    getString(R.string.file_does_not_exist),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showDialogRecovering() {
        val dialogBinding = DialogRecoveringBinding.inflate(layoutInflater)
        val view = dialogBinding.root
        val builder = AlertDialog.Builder(this)
        builder.apply { setView(view) }
        recoveringDialog = builder.create()
        recoveringDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the dialog do not close it. recoverFile dismisses it when the copy
        // finishes or fails.
        recoveringDialog.setCanceledOnTouchOutside(false)
        recoveringDialog.show()

    }

    /**
     * Runs on an IO coroutine. It picks a free file name, copies the bytes, scans the new file,
     * stores a record, then reports on the main thread.
     */
    private fun recoverFile(context: Context, path: String,type: Int) {
        val file = File(path)
        // The file name is appended straight to outputPath with no separator added in this method.
        val outputPath = FileUtil.getOutputPath(context,type)
        var outputFileName = FileUtil.getFileName(file.name, type)
        var outputFile = File(outputPath + outputFileName)
        // The first candidate name comes from getFileName. On each collision, getFileNameClone is
        // tried with 1, 2, 3 and so on, until a name is found that does not exist.
        var number = 0
        while (outputFile.exists()) {
            number++
            outputFileName = FileUtil.getFileNameClone(file.name, number)
            outputFile = File(outputPath + outputFileName)
        }
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val outputDir = File(outputPath)
            // The output folder is created on first use, so FileOutputStream has a directory to
            // write into.
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            inputStream = FileInputStream(path)
            outputStream = FileOutputStream(outputPath + outputFileName)
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream. The last
            // chunk writes only the bytes actually read.
            val buffer = ByteArray(1024)
            var read = inputStream.read(buffer)
            while (read != -1) {
                outputStream.write(buffer, 0, read)
                read = inputStream.read(buffer)
            }
            inputStream.close()
            outputStream.flush()
            outputStream.close()

            // The scan callback does the follow-up work, so the recovered file is scanned before
            // it is recorded and shown.
            MediaScannerConnection.scanFile(context, arrayOf(outputPath + outputFileName), null) { _, _ ->
                RecoveredSuccessfulActivity.listRecovered.clear()
                RecoveredSuccessfulActivity.listRecovered.add(outputPath + outputFileName)
                val recoveredFile = File(outputPath + outputFileName)
                lifecycleScope.launch(Dispatchers.IO) {
                    val database = MyDatabase.getInstance(this@DetailVideoActivity)
                    // The id is 0 and the type is Constant.TYPE_VIDEO, the same type used for the
                    // output path. The duration is read from the source path and the size from the
                    // copied file.
                    database.recoveredDao().insertItem(RecoveredItem(0,recoveredFile.path, recoveredFile.name, recoveredFile.lastModified(), FileUtil.getDuration(path), FileUtil.getFileSize(recoveredFile), recoveredFile.length(), Constant.TYPE_VIDEO, false))
                }
                // Toasts, the dialog and navigation are moved to the main thread from the scan
                // callback.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Keep the recovering dialog visible for at least 3.5 seconds
                    recoverTime = System.currentTimeMillis() - recoverTime
                    // For example, if the copy took 1200 ms, the success steps run after a further
                    // 2300 ms. If it took 4000 ms, they run at once.
                    if (recoverTime < 3500) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            Toast.makeText(
                                this@DetailVideoActivity,
                                getString(R.string.recovered_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                            recoveringDialog.dismiss()
                            // Constant.TYPE_VIDEO matches the type passed to recoverFile and stored in
                            // RecoveredItem for this video screen.
                            RecoveredSuccessfulActivity.curType = Constant.TYPE_VIDEO
                            // The next screen opens from the ad callback, so it starts after the
                            // interstitial flow returns.
                            MainActivity.showAdsInter(this@DetailVideoActivity) {
                                startActivity(
                                    Intent(
                                        this@DetailVideoActivity,
                                        RecoveredSuccessfulActivity::class.java
                                    )
                                )
                            }
                        }, 3500 - recoverTime)
                    } else {
                        Toast.makeText(
                            this@DetailVideoActivity,
                            getString(R.string.recovered_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        recoveringDialog.dismiss()
                        RecoveredSuccessfulActivity.curType = Constant.TYPE_VIDEO
                        MainActivity.showAdsInter(this@DetailVideoActivity) {
                            startActivity(
                                Intent(
                                    this@DetailVideoActivity,
                                    RecoveredSuccessfulActivity::class.java
                                )
                            )
                        }
                    }
                }

            }
        } catch (e: Exception) {
            // Each stream may be null if the failure happened before it was opened. The safe calls
            // close only the streams that exist.
            inputStream?.close()
            outputStream?.close()
            recoverTime = System.currentTimeMillis() - recoverTime
            // The 3.5-second minimum also applies on failure. The main-looper Handler moves the
            // delayed toast and dismiss off the IO thread.
            if (recoverTime < 3500) {
                Handler(Looper.getMainLooper()).postDelayed({
                    Toast.makeText(
                        this@DetailVideoActivity,
                        getString(R.string.recover_unsuccessful),
                        Toast.LENGTH_SHORT
                    ).show()
                    recoveringDialog.dismiss()
                }, 3500 - recoverTime)
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        this@DetailVideoActivity,
                        getString(R.string.recover_unsuccessful),
                        Toast.LENGTH_SHORT
                    ).show()
                    recoveringDialog.dismiss()
                }
            }
        }

    }

    /**
     * Reuses the confirm layout with the video-recovery text and keeps the layout's default title
     * and button labels.
     */
    private fun showDialogConfirmRecover() {
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val view = dialogBinding.root
        val builder = AlertDialog.Builder(this).apply {
            setView(view)
        }
        val dialog = builder.create()
        dialogBinding.tvConfirmContent.text = getString(R.string.are_you_sure_want_to_recover_this_video)
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnOk.setOnClickListener {
            // The dialog is shown and the start time is stored before the coroutine launches,
            // because recoverFile both dismisses that dialog and measures time against this value.
            showDialogRecovering()
            recoverTime = System.currentTimeMillis()
            lifecycleScope.launch(Dispatchers.IO) {
                // Only the video type is passed, which picks the output folder and name rule
                // inside FileUtil.
                recoverFile(this@DetailVideoActivity, path!!,Constant.TYPE_VIDEO)
            }
            dialog.dismiss()
        }


        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }


}
