/*
 * Shows one audio file named by the KEY_PATH extra and plays it with a MediaPlayer whose position
 * drives a seek bar and two time labels. The COME_FROM extra decides whether the user can recover,
 * delete or open more options. Recovery shows a progress dialog, stamps recoverTime and copies the
 * file on Dispatchers.IO. The media scan callback then records the copy and, once the dialog has
 * been up at least 3.5 s, opens RecoveredSuccessfulActivity. Deletion also runs on IO and reports
 * back on Main, finishing with RESULT_OK on success.
 */
package com.tools.filerecovery.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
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
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.lifecycleScope

import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.databinding.ActivityDetailAudioBinding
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

/**
 * Implements OnBottomDialogClick, so the more-options sheet opened from btnMore calls back
 * onBtnDetailClick or onBtnDeleteClick on this activity.
 */
class DetailAudioActivity : AdsDetailActivity(), OnBottomDialogClick {
    private lateinit var binding: ActivityDetailAudioBinding
    /**
     * Null when MediaPlayer.create cannot open the path, and again after onDestroy releases it;
     * most uses go through safe calls for that reason.
     */
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var handler: Handler
    /**
     * Assigned in initializeSeekBar whether or not a player exists, so it is initialized by the
     * time onDestroy passes it to removeCallbacks.
     */
    private lateinit var runnable: Runnable
    /**
     * Read once from the KEY_PATH extra in setupView; when the extra is missing, the detail and
     * delete actions do nothing.
     */
    private var path: String? = null
    /**
     * Created anew by showDialogRecovering each time recovery starts; recoverFile dismisses the
     * latest one on both success and failure.
     */
    private lateinit var recoveringDialog: AlertDialog
    /**
     * Holds the start timestamp in ms when the user confirms recovery, then is overwritten with
     * elapsed ms when recoverFile ends. Example: a start of 10,000 and an end of 11,200 give
     * 1,200, so the result is shown 2,300 ms later.
     */
    private var recoverTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupView reads the extras and creates the player before handleEvent attaches any
        // listener that uses path or mediaPlayer.
        setupView()
        handleEvent()
        showAd()
    }

    private fun handleEvent() {
        // Back and the toolbar back button both finish without setting a result; in this class
        // only a successful delete calls setResult(RESULT_OK).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.btnBack.setOnClickListener {
            finish()
        }

        // Tapping the play icon hides it and starts or resumes playback. Tapping the audio area
        // shows it again and pauses if playing, so a visible icon means paused or stopped.
        binding.imgPlay.setOnClickListener {
            binding.imgPlay.visibility = View.GONE
            mediaPlayer?.start()
        }
        binding.audioContainer.setOnClickListener {
            binding.imgPlay.visibility = View.VISIBLE
            if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
        }
        binding.btnMore.setOnClickListener {
            // Passing this as the listener routes the sheet's detail and delete choices back to
            // onBtnDetailClick and onBtnDeleteClick.
            BottomDialogMoreOptions.show(this, path, this)
        }

        binding.btnRecover.setOnClickListener {
            showDialogConfirmRecover()
        }

        binding.btnDelete.setOnClickListener {
            path?.let { showDialogConfirmDelete(layoutInflater, this, File(it), Constant.TYPE_AUDIO) }
        }
    }

    private fun setupView() {
        handler = Handler(Looper.getMainLooper())
        path = intent.getStringExtra("KEY_PATH")
        // MediaPlayer.create prepares the player synchronously and returns null if the source
        // cannot be opened, which is why the seek bar setup below guards on null.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(path))

        initializeSeekBar()

        // On completion only the play icon is restored; the updater keeps running, and the next
        // start plays from the beginning.
        mediaPlayer?.setOnCompletionListener {
            binding.imgPlay.visibility = View.VISIBLE
        }

        // COME_FROM Constant.REMOVE shows only delete with the file size, Constant.RECOVERED hides
        // both recover and delete, and any other value, including the default Constant.RECOVER,
        // keeps recover and more options.
        when (intent.getIntExtra("COME_FROM", Constant.RECOVER)) {
            Constant.REMOVE -> {
                binding.btnMore.visibility = View.GONE
                binding.btnRecover.visibility = View.GONE
                binding.btnDelete.visibility = View.VISIBLE
                // The size string from FileUtil.getFileSize is appended in parentheses to the
                // delete label.
                path?.let { binding.btnDelete.text = getString(R.string.delete) + "(" + FileUtil.getFileSize(File(it)) + ")" }
            }

            Constant.RECOVERED -> {
                binding.btnRecover.visibility = View.GONE
                binding.btnDelete.visibility = View.GONE
            }
        }
    }

    private fun initializeSeekBar() {
        binding.sbPlaying.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only drags by the user seek. The runnable sets progress with fromUser false,
                    // so its updates do not feed back into seekTo.
                    mediaPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // The seek bar max is the duration in ms, the same unit as the currentPosition the
        // runnable writes into progress.
        mediaPlayer?.duration?.let { binding.sbPlaying.setMax(it) }

        // Runs on the main looper every 1000 ms and reschedules itself. It stops only through
        // removeCallbacks in onDestroy. If MediaPlayer.create returned null, it is never posted.
        runnable = Runnable {
            binding.sbPlaying.progress = mediaPlayer!!.currentPosition
            // Seconds come from integer division, so fractions are dropped. Example: duration
            // 180,400 ms and position 65,900 ms give 180 and 65, so the labels show 65 s played
            // and 115 s left.
            val mediaPlayerTime = mediaPlayer!!.currentPosition / 1000
            binding.tvPlayed.text = FileUtil.formatTime(mediaPlayerTime.toLong())
            val mediaTotalTime = mediaPlayer!!.duration / 1000
            val mediaDueTime = mediaTotalTime - mediaPlayerTime
            binding.tvDue.text = FileUtil.formatTime(mediaDueTime.toLong())
            handler.postDelayed(runnable, 1000)
        }

        if (mediaPlayer != null) handler.postDelayed(runnable, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The runnable is removed inside this branch, so after release it cannot run against a
        // null player. With a null player it was never posted.
        if (mediaPlayer != null) {
            // stop, reset and release free the native player; setting the field to null turns any
            // later safe call into a no-op.
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
            handler.removeCallbacks(runnable)
        }
    }

    /**
     * Detail choice from the bottom sheet opens DialogUtil's detail dialog for the current file,
     * and does nothing when path is null.
     */
    override fun onBtnDetailClick() {
        path?.let {
            DialogUtil.showDialogDetail(
                layoutInflater,
                this,
                File(it)
            )
        }
    }

    /**
     * Constant.TYPE_AUDIO selects the audio wording in showDialogConfirmDelete.
     */
    override fun onBtnDeleteClick() {
        path?.let {
            showDialogConfirmDelete(
                layoutInflater,
                this,
                File(it),
                Constant.TYPE_AUDIO
            )
        }
    }

    /**
     * Overrides the AdsDetailActivity hook with this layout's bottom container.
     */
    override fun getLayoutAds(): FrameLayout {
        return binding.layoutAdsBottom
    }

    /**
     * type selects the confirmation message; any value outside the four listed constants leaves
     * tvConfirmContent with whatever the layout sets.
     */
    private fun showDialogConfirmDelete(
        layoutInflater: LayoutInflater,
        context: Context,
        file: File,
        type: Int
    ) {
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val view = dialogBinding.root
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val dialog = builder.create()

        dialogBinding.tvConfirmTitle.text = context.getString(R.string.confirm_delete)
        when (type) {
            Constant.TYPE_PHOTOS -> dialogBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_photo)
            Constant.TYPE_VIDEO -> dialogBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_video)
            Constant.TYPE_AUDIO -> dialogBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_audio)
            Constant.TYPE_DOCUMENT -> dialogBinding.tvConfirmContent.text = context.getString(R.string.are_you_sure_want_to_delete_this_document)
        }

        dialogBinding.btnCancel.text = context.getString(R.string.cancel)
        dialogBinding.btnOk.text = context.getString(R.string.delete)
        dialogBinding.btnOk.setBackgroundResource(R.drawable.bg_btn_delete)

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnOk.setOnClickListener {
            // The dialog closes right away while deletion continues on IO; deleteFile posts its
            // toasts and finish back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                deleteFile(context, file.path)
            }
            dialog.dismiss()
        }

        // A transparent window background leaves only the inflated view's own drawing visible.
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.show()
    }

    /**
     * Called on Dispatchers.IO. On success it waits for the media scan, then on Main shows a
     * toast, sets RESULT_OK and finishes. A failed delete or a missing file only shows a toast and
     * keeps the screen open.
     */
    private fun deleteFile(context: Context, path: String) {
        val file = File(path)
        if (file.exists()) {
            if (file.delete()) {
                // Scanning the removed path updates the media store entry; the callback's work is
                // moved onto Main through lifecycleScope.
                MediaScannerConnection.scanFile(context, arrayOf(file.path), null) { _, _ ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        Toast.makeText(
                            this@DetailAudioActivity,
                            getString(R.string.deleted_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        this@DetailAudioActivity,
                        getString(R.string.delete_unsuccessfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    this@DetailAudioActivity,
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
        builder.setView(view)
        recoveringDialog = builder.create()
        recoveringDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touching outside does not close it, so it stays up until recoverFile dismisses it.
        recoveringDialog.setCanceledOnTouchOutside(false)
        recoveringDialog.show()
    }

    /**
     * Copies the file at path into FileUtil.getOutputPath for the given type under a free name.
     * outputDir is joined to file names by plain string concatenation, so it must end with a
     * separator for the copy to land inside that folder.
     */
    private fun recoverFile(context: Context, path: String, type: Int) {
        val inputFile = File(path)
        var count = 0
        val outputDir = FileUtil.getOutputPath(context, type)
        var outputFileName = FileUtil.getFileName(inputFile.name, type)
        var outputFile = File(outputDir + outputFileName)
        // Pick a name that is not yet taken in the output folder
        while (outputFile.exists()) {
            // Example: if the name from getFileName exists, count 1 asks getFileNameClone for a
            // variant of the original name, and the loop tries count 2, 3 and so on until exists()
            // is false.
            count++
            outputFileName = FileUtil.getFileNameClone(inputFile.name, count)
            outputFile = File(outputDir + outputFileName)
        }
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val dir = File(outputDir)
            // mkdirs runs only after the name search; in a missing folder exists() is false for
            // every name, so the first candidate is kept.
            if (!dir.exists()) dir.mkdirs()
            inputStream = FileInputStream(path)
            // Writes to the same concatenated path that the while loop proved free. If read or
            // write throws, the catch block closes the streams and reports failure.
            outputStream = FileOutputStream(outputDir + outputFileName)
            // Copies in 1024-byte chunks. read returns -1 at end of file, and each write uses only
            // bytesRead bytes, so a short final chunk is not padded.
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            inputStream.close()
            outputStream.flush()
            outputStream.close()
            // The scan callback does the bookkeeping. It clears listRecovered and adds just this
            // path, then starts the database insert and the UI steps as separate coroutines with
            // no fixed order between them.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(outputDir + outputFileName),
                null
            ) { _, _ ->
                RecoveredSuccessfulActivity.listRecovered.clear()
                RecoveredSuccessfulActivity.listRecovered.add(outputDir + outputFileName)
                val recoveredFile = File(outputDir + outputFileName)
                lifecycleScope.launch(Dispatchers.IO) {
                    val database = MyDatabase.getInstance(this@DetailAudioActivity)
                    // Duration is read from the source path, while date, size string and byte
                    // length come from the copy. The type is fixed to TYPE_AUDIO whatever type was
                    // passed in.
                    val recoveredItem = RecoveredItem(
                        0,
                        recoveredFile.path,
                        recoveredFile.name,
                        recoveredFile.lastModified(),
                        FileUtil.getDuration(path),
                        FileUtil.getFileSize(recoveredFile),
                        recoveredFile.length(),
                        Constant.TYPE_AUDIO,
                        false
                    )
                    database.recoveredDao().insertItem(recoveredItem)
                }

                lifecycleScope.launch(Dispatchers.Main) {
                    // Keep the recovering dialog on screen for at least 3.5 seconds
                    recoverTime = System.currentTimeMillis() - recoverTime
                    // Example: 1,200 ms elapsed delays the toast and dismissal by 2,300 ms; 4,000
                    // ms elapsed runs them at once.
                    if (recoverTime < 3500) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            Toast.makeText(
                                this@DetailAudioActivity,
                                getString(R.string.recovered_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                            recoveringDialog.dismiss()
                            // curType is set before navigation so RecoveredSuccessfulActivity
                            // reads TYPE_AUDIO. The activity is started inside the lambda passed
                            // to MainActivity.showAdsInter.
                            RecoveredSuccessfulActivity.curType = Constant.TYPE_AUDIO
                            MainActivity.showAdsInter(this@DetailAudioActivity) {
                                startActivity(
                                    Intent(this@DetailAudioActivity, RecoveredSuccessfulActivity::class.java)
                                )
                            }
                        }, 3500 - recoverTime)
                    } else {
                        Toast.makeText(
                            this@DetailAudioActivity,
                            getString(R.string.recovered_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        recoveringDialog.dismiss()
                        RecoveredSuccessfulActivity.curType = Constant.TYPE_AUDIO
                        MainActivity.showAdsInter(this@DetailAudioActivity) {
                            startActivity(
                                Intent(this@DetailAudioActivity, RecoveredSuccessfulActivity::class.java)
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            inputStream?.close()
            outputStream?.close()
            // Reached from the IO coroutine, so the failure path goes back to the main thread,
            // with or without a delay left: the toast and dialog dismissal must not run on IO.
            // recoverTime is turned from a start stamp into elapsed milliseconds here.
            recoverTime = System.currentTimeMillis() - recoverTime
            // Example: a failure after 500 ms waits 3,000 ms before the failure toast, matching
            // the success path's minimum display time.
            if (recoverTime < 3500) {
                Handler(Looper.getMainLooper()).postDelayed({
                    Toast.makeText(
                        this,
                        getString(R.string.recover_unsuccessful),
                        Toast.LENGTH_SHORT
                    ).show()
                    recoveringDialog.dismiss()
                }, 3500 - recoverTime)
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        this@DetailAudioActivity,
                        getString(R.string.recover_unsuccessful),
                        Toast.LENGTH_SHORT
                    ).show()
                    recoveringDialog.dismiss()
                }
            }
        }
    }

    private fun showDialogConfirmRecover() {
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val view = dialogBinding.root
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val dialog = builder.create()

        // Only the content text is set; the title and button labels keep the layout's values,
        // unlike in the delete dialog.
        dialogBinding.tvConfirmContent.text = getString(R.string.are_you_sure_want_to_recover_this_audio)

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnOk.setOnClickListener {
            // The progress dialog is shown and recoverTime stamped before the copy starts, so the
            // 3.5 s minimum is measured from confirmation.
            showDialogRecovering()
            recoverTime = System.currentTimeMillis()
            lifecycleScope.launch(Dispatchers.IO) {
                recoverFile(this@DetailAudioActivity, path!!, Constant.TYPE_AUDIO)
            }
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.show()

    }
}
