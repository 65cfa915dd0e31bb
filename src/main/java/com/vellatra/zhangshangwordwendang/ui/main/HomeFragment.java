package com.vellatra.zhangshangwordwendang.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.base.BaseFragment;
import com.vellatra.zhangshangwordwendang.data.model.DocItem;
import com.vellatra.zhangshangwordwendang.databinding.FragmentHomeBinding;
import com.vellatra.zhangshangwordwendang.databinding.ItemDocRecentBinding;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

import editor.EditorInsetsListener;
import j2.DocumentStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页：新建 Word / Excel，最近文档列表（点击在对应编辑器中打开）。
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        // BaseActivity draws under the status bar: push the header's content below it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.header, new EditorInsetsListener(requireActivity(), binding.header.getPaddingTop(), 1));

        binding.cardNewWord.setOnClickListener(v -> open(WordEditorActivity.class, null));
        binding.featWord.setOnClickListener(v -> open(WordEditorActivity.class, null));
        binding.cardNewExcel.setOnClickListener(v -> open(ExcelEditorActivity.class, null));
        binding.featExcel.setOnClickListener(v -> open(ExcelEditorActivity.class, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from an editor: show what it saved.
        refreshRecent();
    }

    /** Opens the editor; a null id starts a new document. */
    private void open(Class<?> editor, String id) {
        Intent intent = new Intent(requireContext(), editor);
        if (id != null) intent.putExtra("id", id);
        startActivity(intent);
    }

    private void refreshRecent() {
        List<DocItem> docs = DocumentStore.list();
        binding.recentContainer.removeAllViews();
        binding.emptyRecent.setVisibility(docs.isEmpty() ? View.VISIBLE : View.GONE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        for (DocItem doc : docs) {
            ItemDocRecentBinding item = ItemDocRecentBinding.inflate(getLayoutInflater(), binding.recentContainer, false);
            item.ivDocIcon.setImageResource(doc.isWord() ? R.drawable.ic_file_text : R.drawable.ic_sheet);
            item.tvDocTitle.setText(doc.title);
            item.tvDocTime.setText(format.format(new Date(doc.updatedAt)));
            Class<?> editor = doc.isWord() ? WordEditorActivity.class : ExcelEditorActivity.class;
            item.getRoot().setOnClickListener(v -> open(editor, doc.id));
            binding.recentContainer.addView(item.getRoot());
        }
    }
}
