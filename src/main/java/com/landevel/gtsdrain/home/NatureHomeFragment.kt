/*
 * Shows a four-column grid of recent files plus media counts from NatureHomeViewModel, and routes
 * taps to other screens. onCreateView only inflates the root view. onActivityCreated then binds
 * the list, registers the LiveData observers and click handlers, and loads data at once only if
 * AppPermissions.REQUIRED is granted. Seven handlers share one pattern: navigate when the
 * permission is held, otherwise request it with a callback object that receives this fragment.
 * loadRecentFiles is the loading entry point, and PermissionResultCallback also calls it after a
 * request.
 */
package com.landevel.gtsdrain.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.landevel.gtsdrain.R
import com.mc.filemanager.activity.AudioListActivity
import com.mc.filemanager.activity.ImageFolderActivity
import com.mc.filemanager.activity.MimeTypesActivity
import com.mc.filemanager.activity.RecentFilesActivity
import unnamed.AppPermissions
import unnamed.AudioCountObserver
import unnamed.DocumentCountObserver
import unnamed.ImageCountObserver
import unnamed.PermissionUtils
import unnamed.RecentFilesObserver
import unnamed.StringHelper
import unnamed.VideoCountObserver
import kotlinx.coroutines.launch

@Route(path = "/nature/homeFragment")
class NatureHomeFragment : Fragment() {
    /**
     * Set in onCreateView and read by onActivityCreated for every view lookup; it stays null until
     * inflation.
     */
    var rootView: View? = null
    /**
     * Bound in onActivityCreated to rv_home_recent_files, together with recentAdapter and a grid
     * layout.
     */
    var recentFilesList: RecyclerView? = null

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Matches param against decoded keys in branch order, so the first equal key wins. Any
         * param that matches none of the first three branches opens MimeTypesActivity, with param
         * put into the Intent as an extra. The AudioListActivity and ImageFolderActivity branches
         * return without navigating when the fragment has no context.
         */
        fun navigateTo(fragment: NatureHomeFragment, param: String) {
            when (param) {
                StringHelper.decode("") -> {
                    ARouter.getInstance().build(StringHelper.decode("")).navigation()
                }

                StringHelper.decode("") -> {
                    val context = fragment.context ?: return
                    val intent = Intent(context, AudioListActivity::class.java)
                    context.startActivity(intent)
                }

                StringHelper.decode("") -> {
                    val context = fragment.context ?: return
                    ImageFolderActivity.start(context)
                }

                else -> {
                    when (param) {
                        StringHelper.decode("") -> {}
                        StringHelper.decode("") -> {}
                    }
                    val intent = Intent(fragment.context, MimeTypesActivity::class.java)
                    intent.putExtra(StringHelper.decode(""), param)
                    fragment.context?.startActivity(intent)
                }
            }

        }
    }

    /**
     * Launches queryRecentFiles(3) in viewModelScope before the context check, so the query starts
     * even while the fragment is detached and is cancelled only when the view model is cleared.
     * The four loadMediaCounts calls need a context and are skipped without one.
     */
    fun loadRecentFiles() {
        getHomeViewModel().run { viewModelScope.launch { queryRecentFiles(3) } }

        val context = context ?: return

        getHomeViewModel().loadMediaCounts(context, StringHelper.decode(""), )
        getHomeViewModel().loadMediaCounts(context, StringHelper.decode(""))

        getHomeViewModel().loadMediaCounts(context, StringHelper.decode(""))

        getHomeViewModel().loadMediaCounts(context, StringHelper.decode(""))
    }

    /**
     * Created on first access through ViewModelProvider(this). It is therefore scoped to this
     * fragment, survives configuration changes, and every caller of getHomeViewModel shares one
     * instance.
     */
    @get:JvmName("lazyHomeViewModel") private val homeViewModel: NatureHomeViewModel by lazy { ViewModelProvider(this).get(NatureHomeViewModel::class.java) }

    /**
     * One adapter serves the fragment's whole lifetime. It starts with an empty list and is
     * attached again to the new RecyclerView each time onActivityCreated runs.
     */
    private val recentAdapter = RecentFileAdapter(arrayListOf())

    fun getHomeViewModel(): NatureHomeViewModel {
        return homeViewModel
    }

    /**
     * Inflates the root without attaching it to container. All lookups and listeners are deferred
     * to onActivityCreated, which depends on rootView being set here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.frament_home_nature, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recentFilesList = rootView?.findViewById(R.id.rv_home_recent_files)

        // The mine icon and its label both navigate without any permission check.
        rootView?.findViewById<View>(R.id.iv_mine)?.setOnClickListener {
            ARouter.getInstance().build(StringHelper.decode("")).navigation()
        }


        rootView?.findViewById<View>(R.id.tv_mine)?.setOnClickListener {
            ARouter.getInstance().build(StringHelper.decode("")).navigation()
        }

        // Nested scrolling is disabled, so this list does not take part in a parent's nested
        // scrolling.
        recentFilesList?.setNestedScrollingEnabled(false)
        recentFilesList?.adapter = recentAdapter
        // Four columns, laid out vertically and not reversed.
        recentFilesList?.layoutManager = GridLayoutManager(context, 4, OrientationHelper.VERTICAL, false)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered afresh for the next view without duplicates. Each observer
        // receives this fragment.
        getHomeViewModel().recentFiles.observe(viewLifecycleOwner, RecentFilesObserver(this))
        getHomeViewModel().documentCount.observe(viewLifecycleOwner, DocumentCountObserver(this))
        getHomeViewModel().videoCount.observe(viewLifecycleOwner, VideoCountObserver(this))
        getHomeViewModel().audioCount.observe(viewLifecycleOwner, AudioCountObserver(this))
        getHomeViewModel().imageCount.observe(viewLifecycleOwner, ImageCountObserver(this))

        // Data loads here only when AppPermissions.REQUIRED is already granted; otherwise loading
        // waits for a permission callback, such as PermissionResultCallback from the ivTop click.
        context?.let {
            if (PermissionUtils.isGranted(it, AppPermissions.REQUIRED)) {
                loadRecentFiles()
            }
        }

        // This handler and each tile handler below return early when the fragment is detached.
        // They navigate when the permission is held and otherwise request it with their own
        // callback.
        rootView?.findViewById<ImageView>(R.id.ivTop)?.setOnClickListener {
            val context = context ?: return@setOnClickListener
            if (PermissionUtils.isGranted(
                    context,
                    AppPermissions.REQUIRED
                )
            ) {
                ARouter.getInstance().build(StringHelper.decode("")).navigation()
            } else {
                PermissionUtils.request(context, PermissionResultCallback(this))
            }
        }


        // Unlike the other tiles, this one starts RecentFilesActivity directly with an Intent
        // instead of an ARouter path.
        rootView?.findViewById<ConstraintLayout>(R.id.clRecent)?.setOnClickListener {
            val context = context ?: return@setOnClickListener
            if (PermissionUtils.isGranted(
                    context,
                    AppPermissions.REQUIRED
                )
            ) {
                startActivity(Intent(context, RecentFilesActivity::class.java))
            } else {
                PermissionUtils.request(context, RecentTilePermissionCallback(this))
            }
        }

        rootView?.findViewById<ConstraintLayout>(R.id.clVideo)?.setOnClickListener {
            val context = context ?: return@setOnClickListener
            if (PermissionUtils.isGranted(
                    context,
                    AppPermissions.REQUIRED
                )
            ) {
                ARouter.getInstance().build(StringHelper.decode("")).navigation()
            } else {
                PermissionUtils.request(context, VideoTilePermissionCallback(this))
            }
        }


        rootView?.findViewById<ConstraintLayout>(R.id.clAudio)?.setOnClickListener {
            val context = context ?: return@setOnClickListener
            if (PermissionUtils.isGranted(
                    context,
                    AppPermissions.REQUIRED
                )
            ) {
                ARouter.getInstance().build(StringHelper.decode("")).navigation()
            } else {
                PermissionUtils.request(context, AudioTilePermissionCallback(this))
            }
        }


        rootView?.findViewById<ConstraintLayout>(R.id.clDocument)?.setOnClickListener {
            val context = context ?: return@setOnClickListener
            if (PermissionUtils.isGranted(
                    context,
                    AppPermissions.REQUIRED
                )
            ) {

                ARouter.getInstance().build(StringHelper.decode("")).navigation()

            } else {
                PermissionUtils.request(context, DocumentTilePermissionCallback(this))
            }
        }

        rootView?.findViewById<ConstraintLayout>(R.id.clImage)?.setOnClickListener {
            val context = context ?: return@setOnClickListener
            if (PermissionUtils.isGranted(
                    context,
                    AppPermissions.REQUIRED
                )
            ) {

                ARouter.getInstance().build(StringHelper.decode("")).navigation()
            } else {
                PermissionUtils.request(context, ImageTilePermissionCallback(this))
            }

        }

        rootView?.findViewById<ConstraintLayout>(R.id.cl_home_recent_files)?.setOnClickListener {
            val context = context ?: return@setOnClickListener
            if (PermissionUtils.isGranted(
                    context,
                    AppPermissions.REQUIRED
                )
            ) {
                ARouter.getInstance().build(StringHelper.decode("")).navigation()
            } else {
                PermissionUtils.request(context, RecentListPermissionCallback(this))
            }
        }


    }

}
